/*
 * Extends BaseView with the main screen's callbacks for login, config, oblation, god and category
 * loads, holiday red packet load and open, reporter channel info, and failures.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.Category
import com.velrito.maroon.monkey.bean.Config
import com.velrito.maroon.monkey.bean.HolidayRedPacket
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.mvp.BaseView

interface MainView : BaseView {
    fun onLoginSuccess(result: AppUserInfo)

    fun onLoadConfigSuccess(result: Config)

    /**
     * These take read-only Lists, unlike GodPrayView's MutableLists for the same loads; each list
     * is nullable and comes with an updateTime.
     */
    fun onLoadOblationSuccess(result: List<Oblation>?, updateTime: Long)

    fun onLoadGodSuccess(result: List<God>?, updateTime: Long)

    fun onLoadCategorySuccess(result: List<Category>?)

    fun onLoadHolidayRedPacketSuccess(result: HolidayRedPacket)

    fun onOpenHolidayRedPacketSuccess()

    fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo)

    /**
     * A distinct payload-free outcome of opening the holiday red packet, kept apart from both
     * onOpenHolidayRedPacketSuccess and onFailure.
     */
    fun onOpenHolidayRedPacketDuplication()

    fun onFailure(msg: String?)
}
