/*
 * Asks the server to mark a god as come for a union id, running the request on the io scheduler
 * and reporting to the attached view on the main thread; either outcome ends by dismissing the
 * view's loading dialog.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.GodShrineView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GodShrinePresenter(view: GodShrineView) : BasePresenter<GodShrineView>(view) {


    fun setGodCome(unionId: String, godId: Long) {
        // With no view attached nothing is sent and neither callback runs.
        if (isViewAttached().not()) {
            return
        }

        ApiManager.apiService
            .setGodCome(unionId, godId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
                override fun onSuccess(t: BaseResponse?) {
                    // A null or unsuccessful response skips the success callback but still
                    // dismisses the dialog below.
                    if (t?.isSuccess() == true) {
                        view?.onGodComeSuccess()
                    }
                    view?.dismissLoadingDialog()
                }

                override fun onFailure(msg: String) {
                    view?.onFailure(msg)
                    view?.dismissLoadingDialog()
                }
            })
    }

}
