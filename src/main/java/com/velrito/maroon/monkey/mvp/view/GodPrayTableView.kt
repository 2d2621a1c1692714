/*
 * Extends BaseView with callbacks for a payload-free free-oblation outcome, a MeritsDoubling check
 * result, a loaded user god detail, and a nullable failure message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.MeritsDoubling
import com.velrito.maroon.monkey.bean.response.UserGodDetailResponse
import com.velrito.maroon.monkey.mvp.BaseView

interface GodPrayTableView:BaseView {

    fun onServeOblationForFreeSuccess()

    fun onCheckMeritsDoublingSuccess(result:MeritsDoubling)

    fun onLoadUserGodDetailSuccess(result: UserGodDetailResponse)

    fun onFailure(msg:String?)

}
