/*
 * Wraps one mutable posId string; it is a plain class, so equality is by reference.
 */
package com.simple.holer.bean

class NEadBean(var posId: String)
