/*
 * Backs the prayer-table screen. loadUserGodDetail builds a god's detail and its offerings from
 * VisitorStore without a network call. serveOblationForFree and checkMeritsDoubling call the API
 * on io and answer GodPrayTableView on the main thread, dismissing the loading dialog on both
 * success and failure. An unsuccessful or invalid response closes the dialog without any callback.
 * Every method returns early when isViewAttached() is false.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.bean.response.MeritsDoublingResponse
import com.velrito.maroon.monkey.bean.response.UserGodDetailResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.GodPrayTableView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.utils.VisitorStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GodPrayTablePresenter(view: GodPrayTableView) : BasePresenter<GodPrayTableView>(view) {

    fun loadUserGodDetail(godId: Long) {
        if (!isViewAttached()) return
        val response = UserGodDetailResponse()
        val bean = UserGodDetailResponse.DataBean()
        // The match is by id, so bean.god is null when no stored god has godId.
        bean.god = VisitorStore.getGodList().find { it.id == godId }
        // has_god tells whether the lookup above found the god; a god sent away since is not found.
        bean.has_god = if (bean.god == null) God.SERVE_STATE_NOT_YET else God.SERVE_STATE_ALREADY
        // Offerings are fetched by godId even when the god was not found, so the result can carry
        // an offering list with a null god.
        bean.offering_list = VisitorStore.getGodOblation(godId)
        response.data = bean
        view?.onLoadUserGodDetailSuccess(response)
    }

    fun serveOblationForFree(unionId: String, oblationId: Long, godId: Long) {
        if (!isViewAttached()) return
        // This is the only method here that opens the loading dialog itself. Both outcome paths
        // below close it.
        view?.showLoadingDialog()
        // The fixed final argument 4 is sent with every request from this method.
        ApiManager.apiService.payOblationByBalance(unionId, oblationId, godId, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
                    override fun onSuccess(t: BaseResponse?) {
                        if (t != null && t.isSuccess()) {
                            view?.onServeOblationForFreeSuccess()
                        }
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * It does not open the loading dialog, but still dismisses it on both paths, closing any
     * dialog the caller opened.
     */
    fun checkMeritsDoubling(unionId: String, oblationId: Long) {
        if (!isViewAttached()) return
        ApiManager.apiService.checkMeritsDoubling(unionId, oblationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<MeritsDoublingResponse>() {
                    override fun onSuccess(t: MeritsDoublingResponse?) {
                        if (t != null && t.isValid()) {
                            view?.onCheckMeritsDoublingSuccess(t.data)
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
