/*
 * Drives a lantern-list screen. Each public method checks that a view is attached, starts an
 * RxJava request on the io scheduler, and delivers results to LanternListView on the Android main
 * thread. The three login methods share one shape: a provider-specific step yields a user id, the
 * device and profile go to register, and loadUser then fetches the app user by the unionId read
 * back from AppPreference. A thrown LoginException or a failed request ends the chain early and
 * reaches the observer as an error. The only state kept between calls is the disposable of the
 * pending lantern timer.
 */
package com.velrito.maroon.monkey.mvp.presenter

import android.text.TextUtils
import com.velrito.maroon.monkey.bean.body.ReporterBody
import com.velrito.maroon.monkey.bean.body.UserRegisterBody
import com.velrito.maroon.monkey.bean.login.LoginException
import com.velrito.maroon.monkey.bean.response.AppUserResponse
import com.velrito.maroon.monkey.bean.response.LanternListResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.LanternListView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.ApplicationUtils
import com.velrito.maroon.monkey.utils.DeviceUtils
import com.velrito.maroon.monkey.utils.EncryptUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class LanternListPresenter(view: LanternListView) : BasePresenter<LanternListView>(view) {

    /**
     * Set in the timer's onSubscribe, so a later call to startLanternTimer can cancel a countdown
     * that is still pending.
     */
    private var lanternTimerDisposable: Disposable? = null

    fun startLanternTimer(delaySeconds: Long) {
        if (!isViewAttached) return
        // Disposing the previous timer first means two calls, say with 30 and then 10, give one
        // callback after 10 seconds rather than two.
        lanternTimerDisposable?.let {
            it.dispose()
        }
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    lanternTimerDisposable = d
                }

                // Observable.timer emits the single value 0 once the delay has passed and then
                // completes, so this branch runs at most once per timer.
                override fun onNext(t: Long) {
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

    fun loadLanternList(unionId: String = "") {
        if (!isViewAttached) return
        // An empty unionId, including the default "", selects the overload without an argument;
        // any other value is passed to the server.
        val observable = if (TextUtils.isEmpty(unionId))
            ApiManager.apiService.getLanternList()
        else
            ApiManager.apiService.getLanternList(unionId)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : BaseObserver<LanternListResponse>() {
                override fun onSuccess(t: LanternListResponse?) {
                    // The loading dialog is dismissed whether or not the response is valid, so an
                    // invalid response reaches the view only as the dismissal.
                    if (t?.isValid() == true) {
                        view?.onLoadLanternListSuccess(t)
                    }
                    view?.dismissLoadingDialog()
                }

                override fun onFailure(msg: String?) {
                    view?.onFailure(msg)
                    view?.dismissLoadingDialog()
                }
            })
    }

    fun loginWXUser(code: String) {
        if (!isViewAttached) return
        view?.showLoadingDialog()
        // Steps run in order on the io scheduler: the code is exchanged for a token, its
        // access_token and openid fetch the user profile, and that profile is stored and then
        // registered.
        ApiManager.apiService.loadWXToken(code)
            .subscribeOn(Schedulers.io())
            .flatMap {
                ApiManager.apiService.loadWXUser(it.access_token, it.openid)
            }
            .flatMap {
                // The profile is written to preferences before register is called, which is why a
                // failed register below has to clear it again.
                AppPreference.getInstance().setWXUser(it.unionid, it.nickname, it.headimgurl)
                val params = UserRegisterBody()
                params.device_id = AppPreference.getInstance().oaid
                params.device_type = "Android"
                params.phone_model = DeviceUtils.getMobileModel()
                params.phone_brand = DeviceUtils.getMobileManufacturer()
                params.version = ApplicationUtils.getVersionCode().toString()
                // The unionid is sent as user_tag, the same field the QQ and mobile paths fill
                // with their own ids.
                params.user_tag = it.unionid
                params.avatar_url = it.headimgurl
                params.nickname = it.nickname
                ApiManager.apiService.register(params)
            }
            .flatMap {
                // Throwing inside flatMap turns into an error on the stream, so loadUser is
                // skipped and the error goes to the observer instead of onSuccess.
                if (!it.isSuccess) {
                    // 清空登录信息
                    AppPreference.getInstance().clearWXLoginInfo()
                    throw LoginException()
                }
                // The unionId comes from AppPreference rather than from the register response, so
                // it is read after the earlier step has stored the profile.
                ApiManager.apiService.loadUser(AppPreference.getInstance().loginUser.unionId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
                override fun onSuccess(t: AppUserResponse?) {
                    if (t?.isValid == true) {
                        view?.onLoginSuccess(t.data)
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
     * The profile arrives already resolved by the caller, so the chain starts directly at register
     * without a provider lookup.
     */
    fun loginQQUser(unionId: String, avatarUrl: String, nickname: String) {
        if (!isViewAttached) return
        val registerBody = UserRegisterBody()
        registerBody.device_id = AppPreference.getInstance().oaid
        registerBody.device_type = "Android"
        registerBody.phone_model = DeviceUtils.getMobileModel()
        registerBody.phone_brand = DeviceUtils.getMobileManufacturer()
        registerBody.version = ApplicationUtils.getVersionCode().toString()
        registerBody.user_tag = unionId
        registerBody.avatar_url = avatarUrl
        registerBody.nickname = nickname
        ApiManager.apiService.register(registerBody)
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (!it.isSuccess) {
                    // 清空登录信息
                    AppPreference.getInstance().clearQQLoginInfo()
                    throw LoginException()
                }
                // loadUser reads loginUser.unionId from AppPreference, and this method writes
                // nothing there itself, so the value is whatever was stored before the call.
                ApiManager.apiService.loadUser(AppPreference.getInstance().loginUser.unionId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
                override fun onSuccess(t: AppUserResponse?) {
                    if (t?.isValid == true) {
                        view?.onLoginSuccess(t.data)
                    }
                    view?.dismissLoadingDialog()
                }

                override fun onFailure(msg: String?) {
                    view?.onFailure(msg)
                    view?.dismissLoadingDialog()
                }
            })
    }

    fun loginMobileUser(token: String) {
        if (!isViewAttached) return
        view?.showLoadingDialog()
        // Both values go out as multipart form parts; types is always the literal "1", and tokens
        // carries the caller's token.
        val types = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "1")
        val tokens = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), token)
        ApiManager.apiService.oneKeyLoginVerify(types, tokens)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A failed verify is thrown before anything is stored, so no mobile user is saved
                // on that path.
                if (!it.isSuccess) {
                    throw LoginException()
                }
                // The returned data is prefixed for the stored id, so data "abc" is stored and
                // registered as "UID_abc", while the raw data is kept as the second value.
                AppPreference.getInstance().setMobileUser("UID_" + it.data, it.data)
                val params = UserRegisterBody()
                params.device_id = AppPreference.getInstance().oaid
                params.device_type = "Android"
                params.phone_model = DeviceUtils.getMobileModel()
                params.phone_brand = DeviceUtils.getMobileManufacturer()
                params.version = ApplicationUtils.getVersionCode().toString()
                params.user_tag = "UID_" + it.data
                params.avatar_url = ""
                // The nickname is EncryptUtils.encryptPhoneNo applied to data, and the avatar is
                // sent as an empty string.
                params.nickname = EncryptUtils.encryptPhoneNo(it.data)
                ApiManager.apiService.register(params)
            }
            .flatMap {
                if (!it.isSuccess) {
                    // 清空登录信息
                    AppPreference.getInstance().setMobileUser("", "")
                    throw LoginException()
                }
                ApiManager.apiService.loadUser(AppPreference.getInstance().loginUser.unionId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
                override fun onSuccess(t: AppUserResponse?) {
                    if (t?.isValid == true) {
                        view?.onLoginSuccess(t.data)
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
     * Sends a ReporterBody for the given type; the same type is handed back to onReporterSuccess
     * so the view can tell which report answered. No loading dialog is shown or dismissed here.
     */
    fun postReporter(type: Int) {
        if (!isViewAttached) return
        val body = ReporterBody(type)
        ApiManager.apiService.postReporter("https://api.example:3000/popular/reporter", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithOwner(this, object : BaseObserver<ReporterResponse>() {
                override fun onSuccess(t: ReporterResponse?) {
                    if (t?.isValid == true) {
                        view?.onReporterSuccess(type, t.data)
                    }
                }

                // Failures are dropped without calling the view, so a failed report leaves the
                // screen unchanged.
                override fun onFailure(msg: String?) {

                }
            })
    }

}
