/*
 * Plain holder for version data: a version number, an update type string and optional APK details
 * with a version, a description and two addresses.
 */
package com.velrito.szad.data

/**
 * Version info of project_get.
 */
class UpdateBean {
    var vNumber: Int = 0
    var updateType: String = ""
    var apkInfo: ApkInfo? = null

    class ApkInfo {
        var version: String? = null
        var dec: String? = null
        var url1: String? = null
        var url2: String? = null
    }
}
