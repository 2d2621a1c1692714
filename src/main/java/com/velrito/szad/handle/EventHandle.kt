/*
 * Host-app callbacks the SDK queries for app identity, channel, file provider authority, ad
 * hiding, click handling and event reporting.
 */
package com.velrito.szad.handle

import android.app.Application
import android.content.Context

interface EventHandle {

    fun context(): Application

    // 应用名称
    fun appName(): String

    fun appVersionName(): String

    fun channel(): String

    fun packageName(): String

    fun fileProvider(): String

    // 是否隐藏广告
    fun hideAd(): Boolean

    fun action():ActionHandle?

    fun report(context: Context, eventId: String, attach: String? = null)

    fun appKey(): String
}
