/*
 * Runs the drawer screen's account actions: a balance refresh, three sign-in paths, log-off and a
 * report post. Each action is one RxJava chain whose network work runs on the io scheduler and
 * whose results reach the DrawerView on the Android main thread. Every public method first returns
 * silently when no view is attached, then subscribes through subscribeWithOwner with this
 * presenter as owner. The sign-in paths share one shape: get an identity, store it in
 * AppPreference, register it with the server, then load the user record by the unionId that
 * AppPreference reports.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.body.ReporterBody
import com.velrito.maroon.monkey.bean.body.UserRegisterBody
import com.velrito.maroon.monkey.bean.login.LoginException
import com.velrito.maroon.monkey.bean.response.AppUserResponse
import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.DrawerView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.ApplicationUtils
import com.velrito.maroon.monkey.utils.DeviceUtils
import com.velrito.maroon.monkey.utils.EncryptUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class DrawerPresenter(view: DrawerView) : BasePresenter<DrawerView>(view) {

    /**
     * Loads the user record for unionId and passes its data to onRefreshBalanceSuccess.
     */
    fun refreshBalance(unionId: String) {
        if (!isViewAttached()) return
        ApiManager.apiService.loadUser(unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<AppUserResponse?>() {
                    override fun onSuccess(t: AppUserResponse?) {
                        // A null or invalid response is dropped without any error callback, so the
                        // view only sees the dialog close.
                        if (t != null && t.isValid()) {
                            view?.onRefreshBalanceSuccess(t.data)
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
     * Each flatMap starts only after the previous request emits: code goes to loadWXToken, then
     * access_token and openid go to loadWXUser, then registration, then loadUser.
     */
    fun loginWXUser(code: String) {
        if (!isViewAttached()) return
        view?.showLoadingDialog()
        ApiManager.apiService.loadWXToken(code)
                .subscribeOn(Schedulers.io())
                .flatMap { ApiManager.apiService.loadWXUser(it.access_token, it.openid) }
                .flatMap {
                    // The profile is stored before registering, and a failed registration clears
                    // it again in the next step.
                    AppPreference.getInstance().setWXUser(it.unionid, it.nickname, it.headimgurl)
                    // The body carries device fields (oaid, model, manufacturer and the version
                    // code as text) plus identity, with user_tag set to the same unionid that was
                    // just stored.
                    val body = UserRegisterBody()
                    body.device_id = AppPreference.getInstance().oaid
                    body.device_type = "Android"
                    body.phone_model = DeviceUtils.getMobileModel()
                    body.phone_brand = DeviceUtils.getMobileManufacturer()
                    body.version = ApplicationUtils.getVersionCode().toString()
                    body.user_tag = it.unionid
                    body.avatar_url = it.headimgurl
                    body.nickname = it.nickname
                    ApiManager.apiService.register(body)
                }
                .flatMap {
                    // Throwing inside flatMap ends the stream with an error, so loadUser never
                    // runs and the observer's failure path is taken instead of onSuccess.
                    if (!it.isSuccess) {
                        AppPreference.getInstance().clearWXLoginInfo()
                        throw LoginException()
                    }
                    // The unionId for loadUser is read back from AppPreference's loginUser, not
                    // taken from the register response.
                    val loginUserInfo = AppPreference.getInstance().loginUser
                    ApiManager.apiService.loadUser(loginUserInfo.unionId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<AppUserResponse?>() {
                    override fun onSuccess(t: AppUserResponse?) {
                        if (t != null && t.isValid()) {
                            view?.onLoginSuccess(t.data)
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
     * The identity arrives as arguments, so the chain starts at registration, and no
     * showLoadingDialog call is made here.
     */
    fun loginQQUser(unionId: String, avatarUrl: String, nickname: String) {
        if (!isViewAttached()) return
        val body = UserRegisterBody()
        body.device_id = AppPreference.getInstance().oaid
        body.device_type = "Android"
        body.phone_model = DeviceUtils.getMobileModel()
        body.phone_brand = DeviceUtils.getMobileManufacturer()
        body.version = ApplicationUtils.getVersionCode().toString()
        body.user_tag = unionId
        body.avatar_url = avatarUrl
        body.nickname = nickname
        ApiManager.apiService.register(body)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Same rollback as the other sign-in paths: the stored login info is cleared
                    // before the error ends the chain.
                    if (!it.isSuccess) {
                        AppPreference.getInstance().clearQQLoginInfo()
                        throw LoginException()
                    }
                    val loginUserInfo = AppPreference.getInstance().loginUser
                    ApiManager.apiService.loadUser(loginUserInfo.unionId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<AppUserResponse?>() {
                    override fun onSuccess(t: AppUserResponse?) {
                        if (t != null && t.isValid()) {
                            view?.onLoginSuccess(t.data)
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
     * The token is verified by the server first, and the verified value then becomes the identity
     * that is stored and registered.
     */
    fun loginMobileUser(token: String) {
        if (!isViewAttached()) return
        view?.showLoadingDialog()
        // The client type is the fixed text "1", and both parts use the multipart/form-data media
        // type.
        val clientTypeBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "1")
        val tokenBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), token)
        ApiManager.apiService.oneKeyLoginVerify(clientTypeBody, tokenBody)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // A failed verification throws before anything is stored, so nothing has to be
                    // cleared on this path.
                    if (!it.isSuccess) {
                        throw LoginException()
                    }
                    // For a verified data value D, the stored tag and the registered user_tag are
                    // both "UID_D", while the nickname is encryptPhoneNo(D) rather than the raw
                    // value and the avatar URL is empty.
                    AppPreference.getInstance().setMobileUser("UID_${it.data}", it.data)
                    val body = UserRegisterBody()
                    body.device_id = AppPreference.getInstance().oaid
                    body.device_type = "Android"
                    body.phone_model = DeviceUtils.getMobileModel()
                    body.phone_brand = DeviceUtils.getMobileManufacturer()
                    body.version = ApplicationUtils.getVersionCode().toString()
                    body.user_tag = "UID_${it.data}"
                    body.avatar_url = ""
                    body.nickname = EncryptUtils.encryptPhoneNo(it.data)
                    ApiManager.apiService.register(body)
                }
                .flatMap {
                    if (!it.isSuccess) {
                        // Setting both mobile fields to empty strings undoes the setMobileUser
                        // call from the previous step before the error ends the chain.
                        AppPreference.getInstance().setMobileUser("", "")
                        throw LoginException()
                    }
                    val loginUserInfo = AppPreference.getInstance().loginUser
                    ApiManager.apiService.loadUser(loginUserInfo.unionId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<AppUserResponse?>() {
                    override fun onSuccess(t: AppUserResponse?) {
                        if (t != null && t.isValid()) {
                            view?.onLoginSuccess(t.data)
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
     * Only a response whose isSuccess is true triggers onLogoffSuccess, and a false or null
     * response just closes the dialog.
     */
    fun logoff(unionId: String) {
        if (!isViewAttached()) return
        view?.showLoadingDialog()
        ApiManager.apiService.logoff(unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<BaseResponse?>() {
                    override fun onSuccess(t: BaseResponse?) {
                        if (t != null && t.isSuccess) {
                            view?.onLogoffSuccess()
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
     * Posts ReporterBody(type) to the absolute URL given in the call and neither shows nor
     * dismisses a loading dialog.
     */
    fun postReporter(type: Int) {
        if (!isViewAttached()) return
        ApiManager.apiService.postReporter("https://ad.reporter.example:3000/popular/reporter", ReporterBody(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithOwner(this, object : BaseObserver<ReporterResponse?>() {
                    // Failures are ignored, so the view gets no callback when the post fails.
                    override fun onFailure(msg: String) {

                    }

                    override fun onSuccess(t: ReporterResponse?) {
                        // This reads the isValid property, where the user responses call an
                        // isValid() method.
                        if (t != null && t.isValid) {
                            // type is passed back along with the data, so the view can tell which
                            // report this response belongs to when several are sent.
                            view?.onReporterSuccess(type, t.data)
                        }
                    }

                })
    }

}
