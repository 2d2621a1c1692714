/*
 * Callback pair that reports a newer remote version or that none applies.
 */
package com.velrito.szad.http

import com.velrito.szad.data.UpdateBean

interface UpdateListener {
    fun hasUpdate(data: UpdateBean)
    fun noUpdate()
}
