/*
 * Extends BaseView with two callbacks: a nullable change-detail result tagged with a loadType, and
 * a nullable failure message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.response.ChangeDetailResponse
import com.velrito.maroon.monkey.mvp.BaseView

interface ChangeDetailView:BaseView {
    fun onLoadChangeDetailSuccess( result: ChangeDetailResponse?,loadType: Int)

    fun onFailure(msg: String?)
}
