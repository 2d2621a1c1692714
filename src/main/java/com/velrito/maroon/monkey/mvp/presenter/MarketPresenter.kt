/*
 * Loads skins for a category, reports a skin id with the stored oaid, and reads the market ad
 * switcher flag, passing results to MarketView. Each request runs on the io scheduler, its result
 * arrives on the Android main thread, and subscribeWithOwner subscribes it with this presenter as
 * owner. Each method returns without a request when no view is attached. Only loadSkin reports
 * errors to the view and dismisses its loading dialog. The other two methods ignore failures.
 */
package com.velrito.maroon.monkey.mvp.presenter

import android.text.TextUtils
import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.bean.response.SkinResponse
import com.velrito.maroon.monkey.bean.response.SwitcherResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.MarketView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.preference.AppPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MarketPresenter(view: MarketView) : BasePresenter<MarketView>(view) {

    fun loadSkin(categoryId: Int) {
        if (!isViewAttached) {
            return
        }

        val observable = ApiManager.apiService.loadSkin(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<SkinResponse?>() {
            override fun onSuccess(response: SkinResponse?) {
                // A valid response passes its data to the view. Any other response reports its
                // message through onFailure.
                if (null != response && response.isValid) {
                    view?.onLoadSkinSuccess(response.data)
                } else {
                    view?.onFailure(response!!.message)
                }

                // This runs after either branch. Together with the same call in onFailure, it
                // closes the loading dialog on every outcome.
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    fun countSkin(skinId: Int) {
        if (!isViewAttached) {
            return
        }
        // TextUtils.isEmpty is true for both null and "", so no count is sent until an oaid has
        // been stored.
        if (TextUtils.isEmpty(AppPreference.getInstance().oaid)) {
            return
        }

        val observable = ApiManager.apiService.countSkin(AppPreference.getInstance().oaid, skinId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<BaseResponse?>() {
            // The result is ignored, whether the call succeeds or fails.
            override fun onSuccess(response: BaseResponse?) = Unit

            override fun onFailure(msg: String?) = Unit
        })
    }

    fun loadVideoAdSwitcher() {
        if (!isViewAttached) {
            return
        }

        // The stored oaid is sent as it is, without the emptiness check that countSkin makes.
        val observable = ApiManager.apiService
            .getMarketAdSwitcher(AppPreference.getInstance().oaid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<SwitcherResponse?>() {
            override fun onSuccess(t: SwitcherResponse?) {
                if (t == null || !t.isValid) {
                    return
                }

                // Only the isSwitcherOff flag reaches the view. A null or invalid response, or a
                // failure, leaves the view unchanged.
                view?.onLoadAdSwitcherSuccess(t.data.isSwitcherOff)
            }

            override fun onFailure(msg: String?) = Unit
        })
    }

}
