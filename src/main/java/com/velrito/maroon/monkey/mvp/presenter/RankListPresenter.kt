/*
 * Presenter for a ranking screen that sends four network requests (ranking page, candle wish,
 * blessing words, personal merits) and hands each result to the attached RankListView. Each method
 * returns at once if no view is attached, builds an RxJava Observable that works on the io
 * scheduler and delivers on the Android main thread, then subscribes through subscribeWithOwner
 * with this presenter as owner. Every success and failure callback ends by calling
 * dismissLoadingDialog. Only loadMeritsRank can show that dialog itself.
 */
package com.velrito.maroon.monkey.mvp.presenter

import com.velrito.maroon.monkey.bean.constant.MeritsRankType
import com.velrito.maroon.monkey.bean.response.BaseResponse
import com.velrito.maroon.monkey.bean.response.MeritsRankResponse
import com.velrito.maroon.monkey.bean.response.MineMeritsResponse
import com.velrito.maroon.monkey.extend.subscribeWithOwner
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.view.RankListView
import com.velrito.maroon.monkey.net.ApiManager
import com.velrito.maroon.monkey.net.BaseObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class RankListPresenter(view: RankListView) : BasePresenter<RankListView>(view) {

    /**
     * 获取功德排行榜
     */
    fun loadMeritsRank(openId: String, rankType: Int, page: Int, loadType: Int, showLoading: Boolean = false) {
        if (!isViewAttached()) return

        // The dialog is shown only on request, but both callbacks below dismiss it either way.
        if (showLoading) view?.showLoadingDialog()

        // The ranking request is made only after a 250 ms timer fires. Observable.timer emits on
        // its own default scheduler, so subscribeOn does not move the delay to io.
        val observable: Observable<MeritsRankResponse> = Observable.timer(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // MeritsRankType.TYPE_TOTAL_RANK selects the total ranking and TYPE_WEEK_RANK the
                    // weekly one; any other value, including 0 or negatives, falls through to
                    // today's ranking.
                    when (rankType) {
                        MeritsRankType.TYPE_TOTAL_RANK -> ApiManager.apiService.loadMeritsTotalRank(openId, page)
                        MeritsRankType.TYPE_WEEK_RANK -> ApiManager.apiService.loadMeritsWeekRank(openId, page)
                        else -> ApiManager.apiService.loadMeritsTodayRank(openId, page)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())

        // The response and the caller's loadType are passed back unchanged; errors reach the view
        // as a message string.
        observable.subscribeWithOwner(this, object : BaseObserver<MeritsRankResponse>() {
            override fun onSuccess(t: MeritsRankResponse) {
                view?.onLoadRankSuccess(t, loadType)
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 为排行榜用户点烛灯
     */
    fun setCandleWish(openId: String, rankUserId: Int, position: Int) {
        // Nothing here shows a loading dialog, yet both callbacks still dismiss one.
        if (!isViewAttached()) return

        val observable: Observable<BaseResponse> = ApiManager.apiService
                .setCandleWish(openId, rankUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse) {
                // A reply whose isSuccess() is false gives the view no callback, only the dialog
                // dismissal. The position argument is returned so the view can match the reply to
                // its caller's item.
                if (t.isSuccess()) view?.onSetCandleWishSuccess(position)

                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 设置祝福语
     */
    fun setUserBlessWords(openId: String, content: String) {
        if (!isViewAttached()) return

        // openId and content are sent as two separate multipart/form-data parts, with their text
        // as given.
        val openIdBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), openId)
        val contentBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), content)
        val observable: Observable<BaseResponse> = ApiManager.apiService
                .setUserBlessWords(openIdBody, contentBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse) {
                // Only three outcomes are told apart: success, errcode 5 (reported as
                // duplication), and any other failing code, which gets no view callback beyond
                // dismissal.
                if (t.isSuccess()) view?.onSetUserBlessWordsSuccess()
                else if (t.errcode == 5) view?.onSetUserBlessWordsDuplication()

                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * 个人功德
     */
    fun loadMineMerits(openId: String, page: Int, loadType: Int) {
        if (!isViewAttached()) return

        val observable: Observable<MineMeritsResponse> = ApiManager.apiService
                .loadMineMerits(openId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithOwner(this, object : BaseObserver<MineMeritsResponse>() {
            override fun onSuccess(t: MineMeritsResponse) {
                // loadType comes back as given, as in loadMeritsRank; page is sent straight to the
                // service.
                view?.onLoadMineMeritsSuccess(t, loadType)
                view?.dismissLoadingDialog()
            }

            override fun onFailure(msg: String) {
                view?.onFailure(msg)
                view?.dismissLoadingDialog()
            }
        })
    }
}
