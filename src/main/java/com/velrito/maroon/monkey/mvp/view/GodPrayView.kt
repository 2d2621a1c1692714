/*
 * Extends BaseView with the prayer screen's callbacks: config, god, oblation, user-god, marquee
 * and lantern loads, a Long-valued minute interval, a lantern timer finish, and failures.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.Config
import com.velrito.maroon.monkey.bean.MarqueeItem
import com.velrito.maroon.monkey.bean.UserGod
import com.velrito.maroon.monkey.bean.response.LanternListResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.mvp.BaseView

import java.util.ArrayList

interface GodPrayView : BaseView {

    fun onLoadConfigSuccess(result: Config)

    /**
     * The god and oblation lists are nullable MutableLists paired with an updateTime, so an
     * implementer must handle a null list.
     */
    fun onLoadGodSuccess(result: MutableList<God>?, updateTime: Long)

    fun onLoadOblationSuccess(result: MutableList<Oblation>?, updateTime: Long)

    fun onLoadUserGodListSuccess(result: ArrayList<UserGod>)

    fun onLoadMarqueeSuccess(result: ArrayList<MarqueeItem>)

    fun onMinuteInterval(result: Long)

    fun onLoadLanternSuccess(result: LanternListResponse)

    fun onLanternTimerFinish()

    fun onFailure(msg: String?)

}
