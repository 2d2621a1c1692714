package com.velrito.maroon.monkey.database

/**
 * 神位与保佑人关联数据（一对多）
 */
data class GodWithBlessPersons(
    val god: God,
    val blessPersonList: List<BlessPerson>
)
