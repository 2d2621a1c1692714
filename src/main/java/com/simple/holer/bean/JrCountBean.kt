/*
 * Holds three mutable strings and an Int count; as a data class, it compares by value.
 */
package com.simple.holer.bean

data class JrCountBean(var zhushi: String, var souseStr: String, var name: String, var count: Int)
