/*
 * Loads one page of change detail records for a ChangeDetailView, fetching on an IO thread and
 * delivering on the main thread. Each callback reports to the view and then dismisses its loading
 * dialog.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.ChangeDetailResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.ChangeDetailView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeDetailPresenter(view: ChangeDetailView) : BasePresenter<ChangeDetailView>(view) {

    fun loadDetail(openId: String, detailType: Int, page: Int,loadType:Int) {
        // Nothing is requested once the view has been released or cleared by onDestroy.
        if (!isViewAttached()) return
        val observable = ApiManager.apiService.loadChangeDetail(openId, detailType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<ChangeDetailResponse>() {

            override fun onSuccess(t: ChangeDetailResponse) {
                // loadType is only passed back to the view unchanged, beside the response.
                getView()?.onLoadChangeDetailSuccess(t,loadType)
                getView()?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                // The view is looked up again here because it may have been released while the
                // request ran.
                getView()?.onFailure(msg)
                getView()?.dismissLoadingDialog()
            }

        })
    }
}
