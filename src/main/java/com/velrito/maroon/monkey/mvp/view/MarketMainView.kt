/*
 * Extends BaseView to deliver a loaded ActivityEntrance or a nullable failure message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.ActivityEntrance
import com.velrito.maroon.monkey.mvp.BaseView

interface MarketMainView : BaseView {

    fun onLoadActivityEntranceSuccess(result: ActivityEntrance)

    fun onFailure(msg: String?)

}
