package com.velrito.maroon.monkey.bean

import java.io.Serializable

/**
 * sort 分类排序
 * is_delete 是否删除（移至回收站）0否1是
 */
data class Category(var id: Int = 0,
                    var name: String = "",
                    var sort: Int = 0,
                    var is_delete: Int = 0) : Serializable
