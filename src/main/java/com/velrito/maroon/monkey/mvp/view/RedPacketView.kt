/*
 * Extends BaseView with callbacks for a Lottery result, login with AppUserInfo, reporter channel
 * info keyed by reporterType, and a nullable failure message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.Lottery
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.mvp.BaseView

interface RedPacketView : BaseView {

    fun onLotterySuccess(result: Lottery)

    fun onLoginSuccess(result: AppUserInfo)

    fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo)

    fun onFailure(msg: String?)

}
