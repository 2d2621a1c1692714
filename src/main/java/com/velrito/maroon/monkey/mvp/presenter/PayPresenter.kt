/*
 * Turns the screen's pay and balance actions into network calls and reports the results back to a
 * PayView. Each method first checks that the view is attached. It then calls
 * ApiManager.apiService, does the work on the io scheduler and delivers results on the main
 * thread. The subscription is bound to this presenter through subscribeWithOwner. The pay methods
 * open the loading dialog before the request, and every balance and pay callback closes it on
 * success and on failure. Most pay calls also send AppPreference's channel and channelName along
 * with the order.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.body.ReporterBody
import com.velrito.maroon.monkey.bean.response.ALiPayResponse
import com.velrito.maroon.monkey.bean.response.AppUserResponse
import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.bean.response.WXPayResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.PayView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.preference.AppPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view is always reached through view?., so if it is null when a response arrives, those
 * callbacks do nothing.
 */
class PayPresenter(view: PayView) : BasePresenter<PayView>(view) {

    /**
     * Fetches the user record for unionId and passes its data to onLoadBalanceSuccess. This method
     * never opens the loading dialog, but both outcomes close it, so a dialog the caller opened
     * earlier is closed here.
     */
    fun loadBalance(unionId: String) {
        // When no view is attached, no request is made and no callback fires.
        if (!isViewAttached) return

        ApiManager.apiService
                .loadUser(unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {

                    override fun onSuccess(t: AppUserResponse) {
                        // Only a response whose isSuccess is true reaches the view. A response
                        // that arrives but is not successful just closes the dialog, with no
                        // onFailure call.
                        if (t != null && t.isSuccess) {
                            view?.onLoadBalanceSuccess(t.data)
                        }
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String) {
                        // The message comes from BaseObserver. The dialog is closed after it, so
                        // the failure path also leaves the screen unblocked.
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }
                })
    }

    //使用佛币免费支付
    fun payOblationForFree(unionId: String, oblationId: Long, godId: Long) {
        // Opening the dialog only after the attach check keeps it from showing when no callback
        // could close it.
        if (!isViewAttached) return
        view?.showLoadingDialog()
        // The value 4 is sent to the server and passed back unchanged in onPaySuccess, so the view
        // gets the same value that was sent with the order.
        val payType = 4
        // This call passes no channel or channelName, unlike payOblationByBalance below, which
        // uses the same service method with two more arguments.
        ApiManager.apiService
                .payOblationByBalance(unionId, oblationId, godId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                    override fun onSuccess(t: BaseResponse) {
                        if (t != null && t.isSuccess) {
                            view?.onPaySuccess(payType)
                        }
                        view?.dismissLoadingDialog()
                    }
                })

    }

    /**
     * 使用佛币支付
     */
    fun payOblationByBalance(unionId: String, oblationId: Long, godId: Long, payType: Int) {
        if (!isViewAttached) return

        view?.showLoadingDialog()
        // Uses the same balance endpoint as the free payment, but the caller chooses payType and
        // the channel fields are added. For example, a payType of 2 goes to the server and, on
        // success, comes back as onPaySuccess(2).
        ApiManager.apiService
                .payOblationByBalance(unionId, oblationId, godId, payType, AppPreference.getInstance().channel, AppPreference.getInstance().channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
                    override fun onFailure(msg: String) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }

                    override fun onSuccess(t: BaseResponse) {
                        if (t != null && t.isSuccess) {
                            view?.onPaySuccess(payType)
                        }
                        view?.dismissLoadingDialog()
                    }
                })

    }

    /**
     * 使用微信支付
     */
    fun payOblationByWeChat(unionId: String, oblationId: Long, godId: Long, payType: Int) {
        if (!isViewAttached) return

        view?.showLoadingDialog()
        // This presenter does not complete the WeChat payment itself. It only fetches the order
        // data and hands it to onWXPayResponseSuccess, and the view does the rest.
        ApiManager.apiService
                .payOblationByWeChat(unionId, oblationId, godId, payType, AppPreference.getInstance().channel, AppPreference.getInstance().channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<WXPayResponse>() {

                    override fun onSuccess(t: WXPayResponse) {
                        if (t != null && t.isSuccess) {
                            // Only the data part of the response is forwarded. When isSuccess is
                            // false, the view gets no callback apart from the dialog being closed.
                            view?.onWXPayResponseSuccess(t.data)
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
     * 使用支付宝支付
     */
    fun payOblationByALiPay(unionId: String, oblationId: Long, godId: Long, payType: Int) {
        if (!isViewAttached) return

        view?.showLoadingDialog()


        ApiManager.apiService
                .payOblationByALiPay(unionId, oblationId, godId, payType, AppPreference.getInstance().channel, AppPreference.getInstance().channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<ALiPayResponse>() {

                    override fun onSuccess(t: ALiPayResponse) {
                        // Unlike the other responses, the Alipay response is checked with isValid
                        // instead of isSuccess. Only a response that passes isValid has its data
                        // handed to the view.
                        if (t != null && t.isValid) {
                            view?.onALiPayResponseSuccess(t.data)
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
     * Pays for a lantern from the balance. lanternId and orderType go straight to the service
     * together with the channel fields.
     */
    fun payLanternByBalance(unionId: String, lanternId: Int, orderType: Int) {
        if (!isViewAttached) return
        view?.showLoadingDialog()


        ApiManager.apiService
                .payLanternByBalance(unionId, lanternId, orderType, AppPreference.getInstance().channel, AppPreference.getInstance().channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
                    override fun onSuccess(t: BaseResponse) {
                        if (t != null && t.isSuccess) {
                            // The value reported back is always 1, whatever orderType was. A view
                            // that reads the pay type therefore sees the same number for every
                            // lantern balance payment.
                            view?.onPaySuccess(1)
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
     * Fetches WeChat order data for a lantern. The flow matches payOblationByWeChat, including the
     * isSuccess check and the onWXPayResponseSuccess callback.
     */
    fun payLanternByWeChat(unionId: String, lanternId: Int, orderType: Int) {
        if (!isViewAttached) return
        view?.showLoadingDialog()


        ApiManager.apiService
                .payLanternByWeChat(unionId, lanternId, orderType, AppPreference.getInstance().channel, AppPreference.getInstance().channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<WXPayResponse>() {

                    override fun onSuccess(t: WXPayResponse) {
                        if (t != null && t.isSuccess) {
                            view?.onWXPayResponseSuccess(t.data)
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
     * Fetches Alipay order data for a lantern. Like payOblationByALiPay, it uses isValid as the
     * condition for forwarding the data.
     */
    fun payLanternByALiPay(unionId: String, lanternId: Int, orderType: Int) {
        if (!isViewAttached) return
        view?.showLoadingDialog()


        ApiManager.apiService
                .payLanternByALiPay(unionId, lanternId, orderType, AppPreference.getInstance().channel, AppPreference.getInstance().channelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<ALiPayResponse>() {
                    override fun onSuccess(t: ALiPayResponse) {
                        if (t != null && t.isValid) {
                            view?.onALiPayResponseSuccess(t.data)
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
     * Posts a ReporterBody built from type to an address fixed in the call. It opens no dialog,
     * and it needs an attached view even though it never uses one.
     */
    fun postReporter(type: Int) {
        if (!isViewAttached) return


        ApiManager.apiService
                .postReporter("https://reporter.example:3000/popular/reporter", ReporterBody(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object: BaseObserver<ReporterResponse>() {
                    // Both handlers are empty, so neither success nor failure reaches the view or
                    // changes any state.
                    override fun onSuccess(t: ReporterResponse?) {
                    }

                    override fun onFailure(msg: String?) {
                    }
                })

    }

}
