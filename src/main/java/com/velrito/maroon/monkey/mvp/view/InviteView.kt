/*
 * Extends BaseView to deliver a loaded ActivityTag or a nullable failure message.
 */
package com.velrito.maroon.monkey.mvp.view

import com.velrito.maroon.monkey.bean.ActivityTag
import com.velrito.maroon.monkey.mvp.BaseView

interface InviteView : BaseView {

    fun onLoadActivityTagSuccess(result: ActivityTag)

    fun onFailure(msg: String?)

}
