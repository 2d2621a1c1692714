/*
 * Fetches the activity tag for the device's stored oaid on the io scheduler and hands its data to
 * the attached view on the main thread only when the response is valid.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.ActivityTagResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.InviteView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.preference.AppPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvitePresenter(view: InviteView) : BasePresenter<InviteView>(view) {

    fun loadActivityTag() {
        if (!isViewAttached()) {
            return
        }

        // The oaid is read from AppPreference each time the request is built.
        ApiManager.apiService
                .getActivityTag(AppPreference.getInstance().oaid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<ActivityTagResponse>() {
                    override fun onSuccess(t: ActivityTagResponse?) {
                        // A null or invalid response is dropped with no view callback.
                        if (t != null && t.isValid) {
                            view?.onLoadActivityTagSuccess(t.data)
                        }
                    }

                    // Failures are ignored, so the view hears nothing.
                    override fun onFailure(msg: String) {

                    }

                })
    }

}
