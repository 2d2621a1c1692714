package com.simple.calendar.other

/**
 * The app's about page (icon, name, agreement and privacy links) is the prayer hall's AboutActivity.
 */
typealias AboutAct = com.velrito.maroon.monkey.ui.activity.AboutActivity
