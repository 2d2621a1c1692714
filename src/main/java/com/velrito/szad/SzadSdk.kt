/*
 * Keeps the ad SDK's global state: init stores the host's event handle, storage and action, then
 * refreshes the cached ad data from the server when the last successful refresh is over five
 * minutes old. While that refresh runs, request is true and getSplashChannelSync parks a splash
 * request in mSplashHandle. The refresh callbacks, holding the same lock on SzadSdk, then resume
 * that request or report an error. getSplashChannel picks the splash source: the SDK's own splash
 * ads first, then a cached channel under three hours old, then a weighted random draw from the
 * splash config.
 */
package com.velrito.szad

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.velrito.szad.data.AdBean
import com.velrito.szad.data.DataProvider
import com.velrito.szad.dialog.SzadDialog
import com.velrito.szad.dialog.UpdateDialog
import com.velrito.szad.handle.ActionHandle
import com.velrito.szad.handle.EventHandle
import com.velrito.szad.handle.SplashHandle
import com.velrito.szad.handle.StorageHandle
import com.velrito.szad.handle.StorageImpl
import com.velrito.szad.http.AllAdListener
import com.velrito.szad.http.OKHttpUtil

object SzadSdk {

    /**
     * 广告开关
     */
    var adSwitch = false

    var mEvent: EventHandle? = null

    var mStorage: StorageHandle? = null

    var mAction: ActionHandle? = null

    @JvmStatic
    fun init(event: EventHandle, listener: InitListener? = null) {
        mEvent = event
        mStorage = StorageImpl(event.context())
        mAction = event.action()
        //缓存广告数据时间间隔(5分钟更新一次)
        val lastCacheTime = (mStorage?.get("lastCacheTime") ?: "").ifEmpty {
            "0"
        }.toLong()
        // lastCacheTime is written only after updateAds succeeds, so a failed refresh is tried
        // again on the next init. A missing value counts as 0, so the first init always sends the
        // request.
        if (System.currentTimeMillis() - lastCacheTime > 5 * 60 * 1000) {
            Log.d("SzadSdk", "初始化广告数据.... 请求")
            // The result is ignored; the call only loads adSwitch from stored data before the
            // refresh starts.
            hasAd()
            // Set before the request is sent, so splash calls made from now on are queued until a
            // callback clears the flag.
            request = true
            OKHttpUtil.allAd(object : AllAdListener {
                override fun onResult(array: List<AdBean>) {
                    try {
                        DataProvider.updateAds(array, mEvent?.context()!!)
                        mStorage?.put("lastCacheTime", System.currentTimeMillis().toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This takes the same monitor as the @Synchronized getSplashChannelSync, so
                    // clearing request and picking up the queued handle cannot interleave with a
                    // splash call that is checking request.
                    synchronized(SzadSdk) {
                        request = false
                        if (needHandleSplash) {
                            needHandleSplash = false
                            // Selection runs on the data just stored, and it still runs if
                            // updateAds threw.
                            getSplashChannel(mSplashHandle)
                        }
                    }
                    listener?.gameOver()
                }

                override fun noData() {
                    synchronized(SzadSdk) {
                        request = false
                        if (needHandleSplash) {
                            needHandleSplash = false
                            // With no data, the queued splash request gets error without any
                            // channel selection.
                            mSplashHandle?.error()
                        }
                    }
                    listener?.gameOver()
                }

            })
        } else {
            // The cache is still fresh, so the listener is told at once and no network call is
            // made.
            listener?.gameOver()
        }
    }


    /**
     * Set together with mSplashHandle by getSplashChannelSync, and cleared by whichever refresh
     * callback runs first.
     */
    var needHandleSplash = false
    var mSplashHandle: SplashHandle? = null

    fun hasAd(): Boolean {
        // Reads again only while adSwitch is false, so once it is true it stays true. It needs
        // mEvent, which init sets.
        if (!adSwitch && mEvent != null) {
            adSwitch = DataProvider.getAdSwitch(mEvent?.context()!!, mEvent?.appVersionName()!!)
        }
        return adSwitch
    }

    /**
     * 隐藏广告覆盖分发给外部的广告状态
     */
    fun hasAdMerge() : Boolean {
        // The host's hideAd wins over the switch for anything reported outward.
        if (mEvent?.hideAd() == true) {
            return false
        } else {
            return hasAd()
        }
    }

    @Synchronized
    fun getSplashChannelSync(splashHandle: SplashHandle) {
        // Only the most recent handle is kept; a second call made during the refresh replaces the
        // first.
        if (request) {
            mSplashHandle = splashHandle
            needHandleSplash = true
        } else {
            getSplashChannel(splashHandle)
        }
    }

    /**
     * True from the start of the refresh until either callback runs; it is read and cleared under
     * the SzadSdk lock.
     */
    var request = false

    /**
     * 判断是否执行自家广告
     * 概率执行
     */
    private fun getSplashChannel(splashHandle: SplashHandle?) {
        Log.d("SzadSdk", "获取开屏配置")
        if (mEvent == null) {
            splashHandle?.error()
            return
        }
        //查询自家广告
        val splashCount =
            DataProvider.getValidAdsCount(mEvent?.context()!!, null, "splash")
        // The SDK's own splash ads take precedence over every channel, and this result is not
        // cached.
        if (splashCount > 0) {
            Log.d("SzadSdk", "有自家开屏，展示自家SZ")
            splashHandle?.onResult("SZ")
            return
        }
        //获取本地的开屏缓存结果判断是否过期
        val channel = mStorage?.get("splash_channel") ?: ""

        //获取渠道切换逻辑缓存时间3个小时清空一次
        val channelTime = (mStorage?.get("splash_channel_time") ?: "").ifEmpty {
            "0"
        }.toLong()
        // A cached channel is reused for 3 hours (10,800,000 ms); after that a new draw is made.
        if (channel.isNotEmpty() && System.currentTimeMillis() - channelTime < 3 * 60 * 60 * 1000) {
            splashHandle?.onResult(channel)
            return
        }
        val splashConfig = DataProvider.getSplashConfig(mEvent?.context()!!)
        // A parse failure gives null, which falls through to error below.
        val json = try { JSON.parseObject(splashConfig) } catch (e: Exception) { null }
        //表示概率，0~100之间
        val rate = (Math.random() * 100).toInt()
        //所有预算总值
        var sum = 0
        // Weighted draw: each weight counts times ten against a rate of 0 to 99, e.g. {a:3,b:7}
        // gives a for rate 0 to 29 and b for 30 to 99; with weights under 10 in total the rates
        // left over match nothing and report error.
        if (json != null && json.size > 0) {
            for (key in json.keys) {
                val value = json.getIntValue(key)
                sum += value * 10
                // Ranges follow the order in which the keys iterate. Keys with zero weight never
                // win, and negative weights lower the running sum.
                if (value > 0 && sum > rate) {
                    //写入缓存
                    mStorage?.put("splash_channel", key)
                    // The drawn channel and its time are cached, so calls within the next three
                    // hours skip the draw.
                    mStorage?.put(
                        "splash_channel_time",
                        System.currentTimeMillis().toString()
                    )
                    splashHandle?.onResult(key)
                    Log.d("SzadSdk", "返回开屏配置$key")
                    return
                }
            }
        }
        // An empty or unparsable config, or a rate no weight covers, reports error.
        splashHandle?.error()
    }

    /**
     * 弹窗广告
     */
    fun buildDialogAd(context: Context, adKey: String = "") {
        //执行弹窗
        val ads = DataProvider.getValidAds(context, null, adKey, "", 2)
        // Only the first valid ad is shown, and nothing is shown while UpdateDialog.shown is true.
        if (ads.isNotEmpty()&&!UpdateDialog.shown) {
            //显示一次
            SzadDialog(context).setAd(ads[0]).show()
        }
    }
}
