package com.velrito.maroon.monkey.database

/**
 * 神位与保佑人的关联
 */
data class GodBlessPersonRelation(
    val godId: Long,
    val personId: Long,
    val createTime: Long = System.currentTimeMillis()
)
