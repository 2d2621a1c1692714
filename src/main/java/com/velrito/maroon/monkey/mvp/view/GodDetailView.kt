/*
 * Extends BaseView with result callbacks for a loaded God record, a UserGodDetailResponse check,
 * payload-free go and come outcomes, and failures.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.response.UserGodDetailResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.mvp.BaseView

interface GodDetailView:BaseView {

    fun onGetGodDetailSuccess(result:God)

    fun onCheckUserGodSuccess(result:UserGodDetailResponse)

    fun onGodGoSuccess()

    fun onGodComeSuccess()

    fun onFailure(msg:String?)

}
