/*
 * Runs the red-packet screen's network calls: a QQ login, a one-key phone login, a lottery draw
 * and a report post. Each public method returns at once when no view is attached. Otherwise it
 * builds an RxJava chain on ApiManager's service that works on the io scheduler and delivers on
 * the Android main thread. It then subscribes a BaseObserver through subscribeWithOwner, with this
 * presenter as owner. Both login chains end by loading the account of the user stored in
 * AppPreference and pass it to the view only when that response is valid.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.body.ReporterBody
import com.velrito.maroon.monkey.bean.body.UserRegisterBody
import com.velrito.maroon.monkey.bean.login.LoginException
import com.velrito.maroon.monkey.bean.response.AppUserResponse
import com.velrito.maroon.monkey.bean.response.LotteryResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.RedPacketView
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

class RedPacketPresenter(view: RedPacketView): BasePresenter<RedPacketView>(view) {

    /**
     * Registers the QQ account described by the arguments, with unionId as the user tag and the
     * stored oaid as device id, then loads the account in a second request chained by flatMap.
     */
    fun loginQQUser(unionId: String, avatarUrl: String, nickname: String) {
        if(!isViewAttached) return
        val body = UserRegisterBody().apply {
            device_id = AppPreference.getInstance().oaid
            device_type = "Android"
            phone_model = DeviceUtils.getMobileModel()
            phone_brand = DeviceUtils.getMobileManufacturer()
            version = ApplicationUtils.getVersionCode().toString()
            user_tag = unionId
            this.avatar_url = avatarUrl
            this.nickname = nickname
        }
        val observable = ApiManager.getApiService()
            .register(body)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A rejected register wipes the saved QQ login info and throws, which RxJava turns
                // into an error for the whole chain, so loadUser is never called.
                if(!it.isSuccess){
                    AppPreference.getInstance().clearQQLoginInfo()
                    throw LoginException()
                }
                // The account loaded belongs to the unionId of AppPreference's current login user,
                // not to the unionId argument, so that stored user must already be in place when
                // the register response arrives.
                AppPreference.getInstance().loginUser.let {user->
                    ApiManager.getApiService().loadUser(user.unionId)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithOwner(this, object : BaseObserver<AppUserResponse>(){
            override fun onSuccess(t: AppUserResponse?) {
                // A null or invalid response still closes the dialog but gives the view neither a
                // success nor a failure callback.
                if(t != null && t.isValid){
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
     * Three requests run in order (token verify, register, load user), and each step starts only
     * if the previous one succeeded.
     */
    fun loginMobileUser(token: String) {
        if(!isViewAttached) return
        view?.showLoadingDialog()
        // Both values are sent as multipart form parts; the first part is the same fixed value on
        // every call.
        val id_ = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "1")
        val token_ = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), token)
        // Verify the one-key token, register the phone user, then load the account
        val observable = ApiManager.getApiService()
            .oneKeyLoginVerify(id_, token_)
            .subscribeOn(Schedulers.io())
            .flatMap {
                if(!it.isSuccess){
                    throw LoginException()
                }
                // The verified response data becomes the stored mobile user, with a tag made by
                // prefixing UID_. For data 12345 the tag is UID_12345, the same tag the register
                // body below sends as user_tag.
                AppPreference.getInstance().setMobileUser("UID_${it.data}", it.data)
                val body = UserRegisterBody().apply {
                    device_id = AppPreference.getInstance().oaid
                    device_type = "Android"
                    phone_model = DeviceUtils.getMobileModel()
                    phone_brand = DeviceUtils.getMobileManufacturer()
                    version = ApplicationUtils.getVersionCode().toString()
                    user_tag = "UID_${it.data}"
                    this.avatar_url = ""
                    // The nickname is derived from the verified data by EncryptUtils rather than
                    // supplied by the caller, and the avatar is left empty.
                    this.nickname = EncryptUtils.encryptPhoneNo(it.data)
                }
                ApiManager.getApiService().register(body)
            }
            .flatMap {
                if(!it.isSuccess){
                    // On a failed mobile register the mobile user stored earlier in this chain is
                    // cleared.
                    AppPreference.getInstance().setMobileUser("", "")
                    throw LoginException()
                }
                // As in loginQQUser, loadUser takes the unionId that AppPreference reports at this
                // moment.
                AppPreference.getInstance().loginUser.let {user->
                    ApiManager.getApiService().loadUser(user.unionId)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<AppUserResponse>() {
            override fun onSuccess(t: AppUserResponse?) {
                if(t != null && t.isValid){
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
     * Requests a draw for the given unionId; unlike the login flows, an invalid response goes to
     * the view's onFailure with the server's message.
     */
    fun startLottery(unionId: String){
        if(!isViewAttached) return
        val observable = ApiManager.getApiService()
            .startLottery(unionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<LotteryResponse>(){
            override fun onSuccess(t: LotteryResponse) {
                if(t.isValid){
                    view?.onLotterySuccess(t.data)
                }else{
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

    /**
     * Posts a report of the given type to an absolute URL passed straight to the service. Only a
     * valid response reaches the view, which gets the same type back along with the returned data.
     */
    fun postReporter(type: Int){
        if(!isViewAttached) return
        val body = ReporterBody(type)
        val observable = ApiManager.getApiService()
            .postReporter("https://ad.example:3000/popular/reporter", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<ReporterResponse>(){
            override fun onSuccess(t: ReporterResponse?) {
                if(t != null && t.isValid){
                    view?.onReporterSuccess(type, t.data)
                }
            }

            override fun onFailure(msg: String?) {

            }

        })
    }
}
