/*
 * Contract for handling an ad click, given the ad's detail entries.
 */
package com.velrito.szad.handle

import android.content.Context

import com.alibaba.fastjson.JSONArray

/**
 *  广告点击跳转的处理
 */
interface ActionHandle {
    fun performAction(context: Context, parameter: JSONArray)
}
