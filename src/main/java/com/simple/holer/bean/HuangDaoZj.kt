/*
 * Holds a type string, a mutable list of strings and a nullable Int that defaults to 0, compared
 * by value.
 */
package com.simple.holer.bean

data class HuangDaoZj(var type: String, var childes: MutableList<String>, var ic: Int? = 0)
