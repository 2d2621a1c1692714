/*
 * A plain record for one ad entry, with mutable fields filled from config data. detailList parses
 * details anew on every read and is null when details is null or empty. getObject lays out all
 * fields as insert arguments.
 */
package com.velrito.szad.data

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray

/**
 * One ad of the config list (ad_config_get), as stored in the Ads table.
 */
class AdBean {
    /**
     * getObject lists every field in declaration order, and that order must match the table's
     * columns. A new field needs both a matching column and a matching place in getObject.
     */
    var name: String = ""
    var useVersion: String? = null
    var type: Int = 0
    var pageType: Int = 0
    var pageTypeValue: String? = null
    var style: Int = 0
    var width: Int = 0
    var height: Int = 0
    var top: Int = 0
    var left: Int = 0
    var right: Int = 0
    var bottom: Int = 0
    var position: Int = 0
    var positionValue1: String = ""
    var positionValue2: String? = null
    var effectTime: String? = null
    var effectStyle: String? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var showCount: Int = 0
    var custom: String? = null
    /**
     * Raw JSON text; detailList is parsed from it on each read, and invalid JSON makes fastjson
     * throw.
     */
    var details: String? = null

    // 详情列表，由details解析
    val detailList: JSONArray?
        get() = if (details.isNullOrEmpty()) null else JSON.parseArray(details)

    // INSERT参数，顺序同Ads表的列
    fun getObject(): Array<Any?> = arrayOf(
        name, useVersion, type, pageType, pageTypeValue, style, width, height, top, left, right,
        bottom, position, positionValue1, positionValue2, effectTime, effectStyle, startTime,
        endTime, showCount, custom, details
    )
}
