/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.simple.holer.bean

class FullBottomBean
