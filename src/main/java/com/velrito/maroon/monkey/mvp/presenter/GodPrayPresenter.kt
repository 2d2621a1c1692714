/*
 * Drives the prayer screen: a repeating minute tick, network loads of config, gods, oblations, the
 * marquee and lanterns, a list of the visitor's gods read from VisitorStore, and a one-shot
 * lantern countdown. Each network load subscribes on io, observes on the main thread, passes its
 * result to GodPrayView and dismisses the loading dialog on both success and failure. The two
 * timers keep their subscriptions in fields, so restarting either one disposes the earlier
 * subscription first and at most one of each stays active. Errors from the timers are dropped.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.response.ConfigResponse
import com.velrito.maroon.monkey.bean.response.GodResponse
import com.velrito.maroon.monkey.bean.response.LanternListResponse
import com.velrito.maroon.monkey.bean.response.MarqueeResponse
import com.velrito.maroon.monkey.bean.response.OblationResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.GodPrayView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.utils.VisitorStore
import com.velrito.maroon.monkey.utils.toUserGod

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class GodPrayPresenter(view: GodPrayView) : BasePresenter<GodPrayView>(view) {

    /**
     * Holds the pending lantern countdown, so startLanternTimer can cancel it when called again.
     */
    private var lanternTimerDisposable: Disposable? = null
    /**
     * Holds the running minute tick, so startMinuteInterval can cancel it before starting a new
     * one.
     */
    private var minuteIntervalDisposable: Disposable? = null

    fun startMinuteInterval() {
        if (!isViewAttached()) return
        // Disposes any earlier tick first. Without this, each call would add another ticker and
        // the view would get several callbacks per minute. The new subscription is saved in
        // onSubscribe.
        minuteIntervalDisposable?.dispose()
        Observable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        minuteIntervalDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // interval emits 0 at the first minute, so adding 1 gives minutes elapsed.
                        // For example, the tick after three minutes carries t = 2 and reports 3.
                        view?.onMinuteInterval(t + 1)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun loadConfig() {
        if (!isViewAttached()) return
        ApiManager.apiService.loadConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<ConfigResponse>() {
                    override fun onSuccess(t: ConfigResponse?) {
                        if (t != null && t.isValid()) {
                            view?.onLoadConfigSuccess(t.data)
                        }
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                })
    }

    fun loadGod(updateTime: Long) {
        if (!isViewAttached()) return
        ApiManager.apiService.loadGod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<GodResponse>() {
                    // There is no validity check here, unlike config. t?.data can be null and is
                    // passed on as is. updateTime goes back unchanged, so the view can match the
                    // result to its request.
                    override fun onSuccess(t: GodResponse?) {
                        view?.onLoadGodSuccess(t?.data, updateTime)
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                })
    }

    fun loadOblation(updateTime: Long) {
        if (!isViewAttached()) return
        ApiManager.apiService.loadOblation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<OblationResponse>() {
                    // Same pattern as loadGod: the data may be null and updateTime is echoed back.
                    override fun onSuccess(t: OblationResponse?) {
                        view?.onLoadOblationSuccess(t?.data, updateTime)
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                })
    }


    fun loadUserGodList() {
        if (!isViewAttached()) return
        // The cast relies on map returning an ArrayList. Any other list type would throw
        // ClassCastException here.
        val list = VisitorStore.getGodList().map { it.toUserGod() } as ArrayList
        view?.onLoadUserGodListSuccess(list)
    }

    fun loadMarquee() {
        if (!isViewAttached()) return
        ApiManager.apiService.loadMarquee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<MarqueeResponse>() {
                    override fun onSuccess(t: MarqueeResponse?) {
                        // The marquee is gated on isSuccess() rather than isValid(), so its data
                        // is forwarded under that check alone.
                        if (t != null && t.isSuccess()) {
                            view?.onLoadMarqueeSuccess(t.data)
                        }
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                })
    }

    fun loadLantern(unionId: String = "") {
        if (!isViewAttached()) return
        ApiManager.apiService.getLanternList(unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<LanternListResponse>() {
                    override fun onSuccess(t: LanternListResponse?) {
                        if (t != null && t.isValid()) {
                            // The whole response is passed on, not just t.data, unlike the other
                            // loads.
                            view?.onLoadLanternSuccess(t)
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
     * Schedules onLanternTimerFinish after delaySeconds. Calling again disposes the pending
     * countdown, so only the latest delay fires.
     */
    fun startLanternTimer(delaySeconds: Long) {
        if (!isViewAttached()) return
        lanternTimerDisposable?.dispose()
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        lanternTimerDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // timer emits a single 0L after the delay and then completes. For example,
                        // with a delay of 30 the view is notified once, 30 seconds after the call.
                        if (t == 0L) {
                            view?.onLanternTimerFinish()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {

                    }
                })
    }

}
