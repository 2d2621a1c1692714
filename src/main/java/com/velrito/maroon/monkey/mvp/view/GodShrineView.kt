package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.mvp.BaseView

/**
 * Extends BaseView with a payload-free god-come success callback and a nullable failure message.
 */
interface GodShrineView :BaseView {

    fun onGodComeSuccess()

    fun onFailure(msg:String?)

}
