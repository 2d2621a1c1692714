/*
 * Serializable record of a deity whose three stored image paths become full URLs on each read,
 * built by prefixing one fixed base address.
 */
package com.velrito.maroon.monkey.database

import java.io.Serializable

/**
 * total 总人次 adjustment 调整人次
 * sort 排序
 * is_delete 是否删除 0否1是
 */
data class God(
        var id: Long = 0,
        var name: String = "",
        var god_type: Int = 0, // 神明类型：1道教2佛教
        var img_url: String = "",
        var img_url2: String = "",
        var img_url3: String = "",
        var des: String = "",
        var moral: String = "",
        var sort: Int = 0,
        var is_delete: Int = 0
) : Serializable {
    /**
     * Both counters sit outside the constructor, so equals, hashCode and copy ignore them, and a
     * copy starts both at 0.
     */
    var total = 0
    var adjustment = 0

    /**
     * Computed on each access and never stored, so a later change to img_url shows at once;
     * imgUrl2 and imgUrl3 work the same way.
     */
    val imgUrl: String
        get() = "http://api.example/" + img_url

    val imgUrl2: String
        get() = "http://api.example/" + img_url2

    val imgUrl3: String
        get() = "http://api.example/" + img_url3

    /**
     * TYPE_TAOISM and TYPE_BUDDHISM are the values god_type holds, as its comment gives them.
     */
    companion object {
        const val TYPE_TAOISM = 1
        const val TYPE_BUDDHISM = 2

        const val SERVE_STATE_NOT_YET = 0
        const val SERVE_STATE_ALREADY = 1
    }

}
