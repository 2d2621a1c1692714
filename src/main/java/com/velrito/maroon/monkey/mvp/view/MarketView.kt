/*
 * Extends BaseView with callbacks for an ad-switcher Boolean, a loaded Skin list, and a nullable
 * failure message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.Skin
import com.velrito.maroon.monkey.mvp.BaseView

import java.util.ArrayList

interface MarketView : BaseView {

    fun onLoadAdSwitcherSuccess(result: Boolean)

    fun onLoadSkinSuccess(result: ArrayList<Skin>)

    fun onFailure(msg: String?)

}
