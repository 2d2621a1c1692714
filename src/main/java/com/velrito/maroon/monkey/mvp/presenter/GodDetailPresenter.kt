/*
 * Loads one god's details from the network and keeps the visitor's own set of gods in
 * VisitorStore. getGodDetail requests the data on the io scheduler and reports to GodDetailView on
 * the Android main thread. checkUserGod, setGodCome and setGodGo work straight against
 * VisitorStore and answer the view at once, with no network call. Every method does nothing when
 * isViewAttached() is false.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.GodDetailResponse
import com.velrito.maroon.monkey.bean.response.UserGodDetailResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.GodDetailView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.utils.VisitorStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GodDetailPresenter(view: GodDetailView) : BasePresenter<GodDetailView>(view) {
    fun getGodDetail(godId: Long) {
        if (!isViewAttached()) return
        ApiManager.apiService.getGodDetail(godId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<GodDetailResponse>() {
                    // The data reaches the view only when the response is non-null and isValid().
                    // The loading dialog is dismissed in every case, so an invalid response closes
                    // the dialog with neither a success nor a failure callback.
                    override fun onSuccess(t: GodDetailResponse?) {
                        if (t != null && t.isValid()) {
                            view?.onGetGodDetailSuccess(t.data)
                        }
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                })
    }

    fun checkUserGod(god: God) {
        if (!isViewAttached()) return
        // Builds a UserGodDetailResponse locally, so the view gets the same shape it would get
        // from a server answer.
        val response = UserGodDetailResponse()
        val bean = UserGodDetailResponse.DataBean()
        bean.god = god
        // has_god is God.SERVE_STATE_ALREADY when a stored god has the same id, otherwise
        // SERVE_STATE_NOT_YET. The match is by id, not by object.
        bean.has_god = if (VisitorStore.getGodList().find { it.id == god.id } == null) God.SERVE_STATE_NOT_YET else God.SERVE_STATE_ALREADY
        response.data = bean
        view?.onCheckUserGodSuccess(response)
    }

    /**
     * Adds the god without first checking whether it is already stored. VisitorStore.addGod gets
     * whatever is passed.
     */
    fun setGodCome(god: God) {
        if (!isViewAttached()) return
        VisitorStore.addGod(god)
        view?.onGodComeSuccess()
    }

    fun setGodGo(god: God) {
        if (!isViewAttached()) return
        VisitorStore.removeGod(god)
        view?.onGodGoSuccess()
    }

}
