/*
 * Extends BaseView with callbacks for a lantern list, login, lantern timer finish, reporter
 * channel info and failures; the login and reporter signatures match DrawerView, MainView and
 * RedPacketView.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.LanternListResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.mvp.BaseView

interface LanternListView : BaseView {

    fun onLoadLanternListSuccess(result: LanternListResponse)

    fun onLoginSuccess(result: AppUserInfo)

    fun onLanternTimerFinish()

    fun onFailure(msg: String?)

    fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo)
}
