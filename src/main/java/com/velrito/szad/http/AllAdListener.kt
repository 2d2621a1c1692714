/*
 * Callback pair that receives either the parsed ad list or a no-data signal.
 */
package com.velrito.szad.http

import com.velrito.szad.data.AdBean

interface AllAdListener {
    fun onResult(array: List<AdBean>)
    fun noData()
}
