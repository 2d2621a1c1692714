/*
 * Asks the server for the activity entrance and passes its data to MarketMainView. The request
 * runs on the io scheduler, its result arrives on the Android main thread, and subscribeWithOwner
 * subscribes it with this presenter as owner.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.ActivityEntranceResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.MarketMainView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MarketMainPresenter(view: MarketMainView) : BasePresenter<MarketMainView>(view) {

    fun loadActivityEntrance() {
        // No request is made while no view is attached, so nothing is left to receive the result.
        if (!isViewAttached) {
            return
        }

        val observable = ApiManager.apiService.activityEntrance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<ActivityEntranceResponse>() {
            override fun onSuccess(response: ActivityEntranceResponse?) {
                // A null or invalid response is dropped silently, and so is a failure (see
                // onFailure below).
                if (response == null || !response.isValid) {
                    return
                }

                view?.onLoadActivityEntranceSuccess(response.data)
            }

            override fun onFailure(msg: String?) = Unit
        })
    }

}
