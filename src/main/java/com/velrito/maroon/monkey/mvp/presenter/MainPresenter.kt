/*
 * Drives the main screen's network work. Each public method checks that a view is attached, builds
 * a request through ApiManager's service, runs it on the io scheduler, moves results to the main
 * thread and subscribes through subscribeWithOwner with the presenter as owner. Results go to
 * MainView callbacks through BaseObserver's onSuccess and onFailure, and most handlers end by
 * dismissing the loading dialog. The three login methods chain requests with flatMap: get an
 * identity, register the user with device details, then load the app user by the unionId read back
 * from AppPreference. startLottery instead repeats one request on a 20-second timer.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.body.ReporterBody
import com.velrito.maroon.monkey.bean.body.UserRegisterBody
import com.velrito.maroon.monkey.bean.body.VisitorResisterBody
import com.velrito.maroon.monkey.bean.login.LoginException
import com.velrito.maroon.monkey.bean.login.MobileVerifyResp
import com.velrito.maroon.monkey.bean.login.WXTokenResp
import com.velrito.maroon.monkey.bean.login.WXUserResp
import com.velrito.maroon.monkey.bean.response.AppUserResponse
import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.bean.response.CategoryResponse
import com.velrito.maroon.monkey.bean.response.ConfigResponse
import com.velrito.maroon.monkey.bean.response.GodResponse
import com.velrito.maroon.monkey.bean.response.HolidayRedPacketResponse
import com.velrito.maroon.monkey.bean.response.LotteryResponse
import com.velrito.maroon.monkey.bean.response.OblationResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.MainView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.ApplicationUtils
import com.velrito.maroon.monkey.utils.DeviceUtils
import com.velrito.maroon.monkey.utils.EncryptUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Presenter bound to the MainView handed to BasePresenter; every callback reaches the view through
 * safe calls, so each view call is skipped while the view is null.
 */
class MainPresenter(view: MainView) : BasePresenter<MainView>(view) {

    /**
     * 每 20 秒请求一次抽奖
     */
    fun startLottery(unionId: String) {
        // Without an attached view, neither the timer nor any request is started; every other
        // public method opens with the same guard.
        if (!isViewAttached()) {
            return
        }
        val presenter = this
        // Emits 0 at once and then one tick every 20 seconds, so in the first minute ticks arrive
        // at 0, 20, 40 and 60 seconds and four lottery requests are sent; the tick value itself is
        // never read.
        val observable = Observable.interval(0, 20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Ticks are observed on the main thread, and each one starts a new, independent lottery
        // request subscribed under the same owner.
        observable.subscribeWithOwner(presenter, object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Long) {
                // unionId is captured from the startLottery call, so every tick sends the same id.
                val observable = ApiManager.getApiService().startLottery(unionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                observable.subscribeWithOwner(presenter, object : BaseObserver<LotteryResponse>() {
                    override fun onSuccess(t: LotteryResponse) {
                        // An invalid response shows its message through onFailure; a valid one
                        // causes no view callback apart from dismissing the dialog.
                        if (!t.isValid()) {
                            view?.onFailure(t.message)
                        }
                        view?.dismissLoadingDialog()
                    }

                    override fun onFailure(msg: String?) {
                        view?.onFailure(msg)
                        view?.dismissLoadingDialog()
                    }
                })
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    fun loadConfig() {
        if (!isViewAttached()) {
            return
        }
        val observable = ApiManager.getApiService()
            .loadConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<ConfigResponse>() {
            // The configuration reaches the view only when the response is non-null and isValid;
            // in every other case only the dialog is dismissed.
            override fun onSuccess(t: ConfigResponse?) {
                t?.let {
                    if (it.isValid()) {
                        view?.onLoadConfigSuccess(it.data)
                    }
                }
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    fun register() {
        if (!isViewAttached()) {
            return
        }
        // Visitor registration sends device details only: the stored oaid as device id, the model,
        // the manufacturer and the version code as a string.
        val body = VisitorResisterBody()
        body.device_id = AppPreference.getInstance().oaid
        body.device_type = "Android"
        body.phone_model = DeviceUtils.getMobileModel()
        body.phone_brand = DeviceUtils.getMobileManufacturer()
        body.version = ApplicationUtils.getVersionCode().toString()
        val observable = ApiManager.getApiService()
            .register(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse?) {
            }

            override fun onFailure(msg: String?) {

            }
        })
    }

    fun loadCategory() {
        if (!isViewAttached()) {
            return
        }
        val observable = ApiManager.getApiService()
            .loadCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<CategoryResponse>() {
            override fun onSuccess(t: CategoryResponse?) {
                // Data is forwarded without a validity check, so the view receives null when the
                // response or its data is null.
                view?.onLoadCategorySuccess(t?.data)
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * updateTime is not sent with the request; it is handed back unchanged to onLoadGodSuccess
     * alongside the data.
     */
    fun loadGod(updateTime: Long) {
        if (!isViewAttached()) {
            return
        }
        val observable = ApiManager.getApiService()
            .loadGod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<GodResponse>() {
            override fun onSuccess(t: GodResponse?) {
                view?.onLoadGodSuccess(t?.data, updateTime)
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Follows the same flow as loadGod, passing updateTime through unchanged to
     * onLoadOblationSuccess.
     */
    fun loadOblation(updateTime: Long) {
        if (!isViewAttached()) {
            return
        }
        val observable = ApiManager.getApiService()
            .loadOblation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<OblationResponse>() {
            override fun onSuccess(t: OblationResponse?) {
                view?.onLoadOblationSuccess(t?.data, updateTime)
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 查询节日红包
     */
    fun loadHolidayRedPacket() {
        if (!isViewAttached()) {
            return
        }
        val observable = ApiManager.getApiService()
            .getHolidayRedPacket()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<HolidayRedPacketResponse>() {
            override fun onSuccess(t: HolidayRedPacketResponse?) {
                t?.let {
                    if (it.isValid()) {
                        view?.onLoadHolidayRedPacketSuccess(it.data)
                    }
                }
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 打开节日红包
     */
    fun openHolidayRedPacket(unionId: String) {
        if (!isViewAttached()) {
            return
        }
        val observable = ApiManager.getApiService()
            .openHolidayRedPacket(unionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse?) {
                t?.let {
                    // There are three outcomes: isSuccess calls the success callback, errcode 5
                    // calls the duplication callback, and any other code reaches the view only as
                    // a dismissed dialog.
                    if (it.isSuccess()) {
                        view?.onOpenHolidayRedPacketSuccess()
                    } else if (it.errcode == 5) {
                        view?.onOpenHolidayRedPacketDuplication()
                    }
                }
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 微信登录请求
     */
    fun loginWXUser(code: String) {
        if (!isViewAttached()) {
            return
        }
        // The dialog is shown before the chain starts and is dismissed by both result handlers.
        view?.showLoadingDialog()
        // Four requests run in sequence: exchange the code for a token, fetch the WeChat user with
        // access_token and openid, register, and load the app user. Each flatMap starts only after
        // the previous request emits.
        val observable = ApiManager.getApiService()
            .loadWXToken(code)
            .subscribeOn(Schedulers.io())
            .flatMap(object : Function<WXTokenResp, ObservableSource<WXUserResp>> {
                override fun apply(t: WXTokenResp): ObservableSource<WXUserResp> {
                    return ApiManager.getApiService().loadWXUser(t.access_token, t.openid)
                }
            })
            .flatMap(object : Function<WXUserResp, ObservableSource<BaseResponse>> {
                override fun apply(t: WXUserResp): ObservableSource<BaseResponse> {
                    // The WeChat user is stored before registration, and it stays stored unless
                    // the register step fails and clears it.
                    AppPreference.getInstance()
                        .setWXUser(t.unionid, t.nickname, t.headimgurl)
                    val body = UserRegisterBody()
                    body.device_id = AppPreference.getInstance().oaid
                    body.device_type = "Android"
                    body.phone_model = DeviceUtils.getMobileModel()
                    body.phone_brand = DeviceUtils.getMobileManufacturer()
                    body.version = ApplicationUtils.getVersionCode().toString()
                    // unionid becomes the user_tag sent at registration, next to the WeChat avatar
                    // and nickname.
                    body.user_tag = t.unionid
                    body.avatar_url = t.headimgurl
                    body.nickname = t.nickname
                    return ApiManager.getApiService().register(body)
                }

            })
            .flatMap(object : Function<BaseResponse, ObservableSource<AppUserResponse>> {
                override fun apply(t: BaseResponse): ObservableSource<AppUserResponse> {
                    // RxJava turns an exception thrown inside a flatMap function into an error for
                    // the whole chain, so loadUser is not called and the error goes to the
                    // observer instead.
                    if (!t.isSuccess()) {
                        AppPreference.getInstance().clearWXLoginInfo()
                        throw LoginException()
                    }
                    val loginUser = AppPreference.getInstance().loginUser
                    // The unionId comes from the login user stored in AppPreference, not directly
                    // from the WeChat response.
                    return ApiManager.getApiService().loadUser(loginUser.unionId)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
            override fun onSuccess(t: AppUserResponse?) {
                t?.let {
                    // The loaded user reaches onLoginSuccess only if isValid; otherwise the dialog
                    // just closes.
                    if (it.isValid()) {
                        view?.onLoginSuccess(it.data)
                    }
                }
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * QQ登录
     */
    fun loginQQUser(unionId: String, avatarUrl: String, nickname: String) {
        if (!isViewAttached()) {
            return
        }
        // The body is built on the calling thread from the identity passed in; unlike loginWXUser,
        // nothing is written to AppPreference before registration.
        val body = UserRegisterBody()
        body.device_id = AppPreference.getInstance().oaid
        body.device_type = "Android"
        body.phone_model = DeviceUtils.getMobileModel()
        body.phone_brand = DeviceUtils.getMobileManufacturer()
        body.version = ApplicationUtils.getVersionCode().toString()
        body.user_tag = unionId
        body.avatar_url = avatarUrl
        body.nickname = nickname
        val observable = ApiManager.getApiService()
            .register(body)
            .subscribeOn(Schedulers.io())
            .flatMap(object : Function<BaseResponse, ObservableSource<AppUserResponse>> {
                override fun apply(t: BaseResponse): ObservableSource<AppUserResponse> {
                    if (!t.isSuccess()) {
                        // A failed registration clears the stored QQ login info before the chain
                        // ends in an error.
                        AppPreference.getInstance().clearQQLoginInfo()
                        throw LoginException()
                    }
                    val loginUser = AppPreference.getInstance().loginUser
                    return ApiManager.getApiService().loadUser(loginUser.unionId)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
            override fun onSuccess(t: AppUserResponse?) {
                t?.let {
                    if (it.isValid()) {
                        view?.onLoginSuccess(it.data)
                    }
                }
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 一键登录
     */
    fun loginMobileUser(token: String) {
        if (!isViewAttached()) {
            return
        }
        view?.showLoadingDialog()
        // Both values are sent as multipart form-data parts: a fixed type part and the one-key
        // token.
        val type = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "1")
        val accessToken =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), token)
        val observable = ApiManager.getApiService()
            .oneKeyLoginVerify(type, accessToken)
            .subscribeOn(Schedulers.io())
            .flatMap(object : Function<MobileVerifyResp, ObservableSource<BaseResponse>> {
                override fun apply(t: MobileVerifyResp): ObservableSource<BaseResponse> {
                    // A failed verification throws before anything is stored or registered.
                    if (!t.isSuccess) {
                        throw LoginException()
                    }
                    // t.data is used both raw and with a prefix. For data 123, the first argument
                    // and user_tag are both UID_123 and the second argument is 123.
                    AppPreference.getInstance().setMobileUser("UID_${t.data}", t.data)
                    val body = UserRegisterBody()
                    body.device_id = AppPreference.getInstance().oaid
                    body.device_type = "Android"
                    body.phone_model = DeviceUtils.getMobileModel()
                    body.phone_brand = DeviceUtils.getMobileManufacturer()
                    body.version = ApplicationUtils.getVersionCode().toString()
                    body.user_tag = "UID_${t.data}"
                    body.avatar_url = ""
                    // The nickname is derived from t.data through EncryptUtils.encryptPhoneNo, and
                    // no avatar value is supplied.
                    body.nickname = EncryptUtils.encryptPhoneNo(t.data)
                    return ApiManager.getApiService().register(body)
                }
            })
            .flatMap(object : Function<BaseResponse, ObservableSource<AppUserResponse>> {
                override fun apply(t: BaseResponse): ObservableSource<AppUserResponse> {
                    if (!t.isSuccess()) {
                        // A failed registration overwrites the stored mobile user before erroring,
                        // as the WeChat and QQ paths clear theirs.
                        AppPreference.getInstance().setMobileUser("", "")
                        throw LoginException()
                    }
                    val loginUser = AppPreference.getInstance().loginUser
                    return ApiManager.getApiService().loadUser(loginUser.unionId)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
            override fun onSuccess(t: AppUserResponse?) {
                t?.let {
                    if (it.isValid()) {
                        view?.onLoginSuccess(it.data)
                    }
                }
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String?) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 广告渠道上报
     */
    fun postReporter(type: Int) {
        if (!isViewAttached()) {
            return
        }
        // type goes into the ReporterBody and is also passed back to onReporterSuccess together
        // with the response data.
        val body = ReporterBody(type)
        val observable = ApiManager.getApiService()
            .postReporter("https://ads.example:3000/popular/reporter", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<ReporterResponse>() {
            // This handler dismisses no dialog, and the view hears only about valid, non-null
            // responses.
            override fun onSuccess(t: ReporterResponse?) {
                t?.let {
                    if (it.isValid()) {
                        view?.onReporterSuccess(type, it.data)
                    }
                }
            }

            override fun onFailure(msg: String?) {

            }
        })
    }
}
