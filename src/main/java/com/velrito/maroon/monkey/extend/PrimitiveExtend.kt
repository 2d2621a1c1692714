/*
 * Null-tolerant conversions that turn missing strings and numbers into display defaults. A string
 * counts as empty when it is null, has zero length, or is the literal text "null". Every String
 * helper here builds on that check.
 */
package com.velrito.maroon.monkey.extend

import android.text.TextUtils

/**
 * String 扩展函数。
 * <p>
 */
fun String?.isEmpty(): Boolean {
    // Example: "null" and "" both give true, while " " gives false, because only zero length
    // counts.
    return TextUtils.isEmpty(this) || "null" == this
}

fun String?.isNotEmpty(): Boolean {
    return !this.isEmpty()
}

fun String?.isNumeric(): Boolean {
    if (isEmpty()) {
        return false
    }
    // Each character is tested with Character.isDigit, so any Unicode digit passes but a sign or
    // decimal point fails: "12" is true, while "-1" and "1.5" are false.
    repeat(this?.length ?: 0) {
        if (!Character.isDigit(this!![it])) {
            return false
        }
    }
    return true
}

fun String?.setEmptyToZero(): String {
    if (isEmpty()) {
        return "0"
    }
    return this!!
}

fun String?.setEmptyToWu(): String {
    if (isEmpty()) {
        return "无"
    }
    return this!!
}

/**
 * 如果值为空或者 0，显示为无。
 */
fun String?.setEmptyOrZeroToWu(): String {
    // Example: "0" becomes "无", but "0.0" is returned unchanged, since only the exact text "0" is
    // matched.
    if (isEmpty() || "0" == this) {
        return "无"
    }
    return this!!
}

fun String?.setEmptyToBlank(): String {
    if (isEmpty()) {
        return ""
    }
    return this!!
}

fun String?.setEmptyAndNegativeToZero(): String {
    if (isEmpty()) {
        return "0"
    }
    // Parses the text as a Double, so non-numeric text throws NumberFormatException. Example: "-3"
    // gives "0", and "5" comes back as "5".
    if (this!!.toDouble() < 0) {
        return "0"
    }
    return this
}

/**
 * Int 扩展函数。
 * <p>
 */
fun Int?.setEmptyToZero() : Int {
    if (this == null) {
        return 0
    }
    return this
}

fun Int?.setEmptyToDefault() : String {
    // A null shows as "--"; any other value becomes its decimal text.
    if (this == null) {
        return "--"
    }
    return this.toString()
}

/**
 * Long 扩展函数。
 * <p>
 */
fun Long?.setEmptyToZero() : Long {
    if (this == null) {
        return 0
    }
    return this
}

/**
 * Double 扩展函数。
 * <p>
 */
fun Double?.setEmptyToZero() : Double {
    if (this == null) {
        return 0.0
    }
    return this
}

/**
 * Float 扩展函数。
 * <p>
 */
fun Float?.setEmptyToZero() : Float {
    if (this == null) {
        return 0.0f
    }
    return this
}
