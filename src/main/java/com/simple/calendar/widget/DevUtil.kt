/*
 * Exposes the device model and manufacturer read from android.os.Build.
 */
package com.simple.calendar.widget

import android.os.Build

object DevUtil {
    val mobileModel get() = Build.MODEL
    val mobileManufacturer get() = Build.MANUFACTURER
}
