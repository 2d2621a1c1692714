/*
 * Extends BaseView with callbacks for reporter channel info keyed by reporterType, login and
 * balance refresh (both carrying AppUserInfo), a payload-free logoff, and a nullable failure
 * message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.mvp.BaseView

interface DrawerView:BaseView{

    fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo)

    fun onFailure(msg: String?)

    fun onLoginSuccess(result: AppUserInfo)

    fun onRefreshBalanceSuccess(result: AppUserInfo)

    fun onLogoffSuccess()

}
