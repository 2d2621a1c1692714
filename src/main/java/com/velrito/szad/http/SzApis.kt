/*
 * Holds the backend endpoint templates and fills in the app key and version from SzadSdk.mEvent
 * each time a URL is read.
 */
package com.velrito.szad.http

import com.velrito.szad.SzadSdk

object SzApis {

    private var URL_BASE: String = "http://backend.example"
    //广告
    var URL_AD: String = "$URL_BASE/api/ad_config_get?appkey=[APP_KEY]&version=[VERSION]"
    //升级
    var URL_UPDATE: String = "$URL_BASE/api/project_get?appkey=[APP_KEY]&version=[VERSION]"
    //反馈
    var URL_FEEDBACK: String = "$URL_BASE/api/feedback_set?appkey=[APP_KEY]&version=[VERSION]"

    fun format(url: String): String {
        // With no mEvent set, both placeholders become empty strings, which leaves
        // appkey=&version= in the query.
        val version = SzadSdk.mEvent?.appVersionName() ?: ""
        val appKey = SzadSdk.mEvent?.appKey() ?: ""
        return url.replace("[APP_KEY]", appKey).replace("[VERSION]", version)
    }

    val adUrl: String
        get() = format(URL_AD)

    val updateUrl: String
        get() = format(URL_UPDATE)

    val feedbackUrl: String
        get() = format(URL_FEEDBACK)

    @JvmStatic
    fun getDownloadUrl(path: String): String{
        // Every double quote in the joined path becomes a slash before ServerSetting.url receives
        // it.
        return ServerSetting.url("$URL_BASE/$path".replace("\"", "/"))
    }
}
