/*
 * Callback pair that reports whether a feedback post succeeded or failed.
 */
package com.velrito.szad.http

interface FeedbackListener {
    fun success()
    fun error()
}
