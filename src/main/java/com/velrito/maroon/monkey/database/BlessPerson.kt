/*
 * Serializable record of a person to pray for; birthDate defaults to the moment the object is
 * made.
 */
package com.velrito.maroon.monkey.database

import java.io.Serializable

data class BlessPerson(
        var name: String = "", // 姓名
        var sex: Int = 1, // 性别：1男2女
        var birthDate: Long = System.currentTimeMillis(), // 阳历出生日期
        var birthDateLunar: String = "", // 阴历出生日期
        var showLunar: Int = 0, // 是否显示阴历1显示0不显示
        var birthHour: Int = 0 // 出生时辰
) : Serializable {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it; records that differ only in
     * id compare equal.
     */
    var id: Long = 0
}
