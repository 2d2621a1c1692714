/*
 * Supplies the day label a tab shows when its model's type is 0.
 */
package com.simple.view.nav

interface BarEvent {
    fun getDay():String?
}
