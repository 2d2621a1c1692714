/*
 * Callback receiving one combined yes or no outcome of a permission request.
 */
package com.simple.widget

interface OnPermissResult {
    fun onResult(agree:Boolean)
}
