/*
 * Holds a name, start and end Calendar and a weekend flag; equality compares them with each type's
 * equals.
 */
package com.simple.holer.bean

import com.simple.libcalendar.Calendar

data class JrTimeSection(var jrName: String, var startCal: Calendar, var endCal: Calendar, var weekend: Boolean)
