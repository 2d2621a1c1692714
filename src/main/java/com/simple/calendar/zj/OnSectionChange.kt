/*
 * Callback that hands a newly chosen JrTimeSection to a listener.
 */
package com.simple.calendar.zj

import com.simple.holer.bean.JrTimeSection

interface OnSectionChange {
    fun onChange(item: JrTimeSection)
}
