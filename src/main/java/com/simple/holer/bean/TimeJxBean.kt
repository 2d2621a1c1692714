/*
 * Holds three mutable strings and a now flag; it is a plain class, so equality is by reference.
 */
package com.simple.holer.bean

class TimeJxBean(var time: String, var jx: String, var jxExplain: String, var now: Boolean)
