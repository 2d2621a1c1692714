/*
 * Extends BaseView with payment callbacks: a nullable balance, WXPayData, an ALiPay order info
 * string, a final success tagged by payType, and failures.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.WXPayData
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.mvp.BaseView

interface PayView : BaseView {

    fun onLoadBalanceSuccess(result: AppUserInfo?)

    fun onWXPayResponseSuccess(result: WXPayData)

    fun onALiPayResponseSuccess(orderInfo: String)

    fun onPaySuccess(payType: Int)

    fun onFailure(msg: String?)

}
