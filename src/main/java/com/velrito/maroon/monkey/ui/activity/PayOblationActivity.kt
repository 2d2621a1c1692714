/*
 * Shows the payment screen for one offering made to a god id and lets the user pay by account
 * balance, WeChat or Alipay, or claim eligible offerings free after a reward video. The presenter
 * does the network work and answers through the PayView callbacks. A WeChat success arrives as a
 * local broadcast and an Alipay result arrives as a handler message. Both paths end in
 * onPaySuccess, which reports the payment, returns the pay type (1 balance, 2 WeChat, 3 Alipay) to
 * the caller and closes the screen. The reward-video flags are shared between the ad retry loop
 * and the free-offering button.
 */
package com.velrito.maroon.monkey.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.ALiPayResult
import com.velrito.maroon.monkey.bean.WXPayData
import com.velrito.maroon.monkey.bean.constant.ReporterType
import com.velrito.maroon.monkey.bean.login.BaseUser
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.mvp.presenter.PayPresenter
import com.velrito.maroon.monkey.mvp.view.PayView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.InstallCheckUtils
import com.velrito.maroon.monkey.utils.SpannableStringUtils
import com.velrito.standin.RewardVideoAd

import kotlinx.android.synthetic.main.activity_pay_oblation.*

class PayOblationActivity : BaseMvpActivity<PayView, PayPresenter>(), View.OnClickListener, PayView {

    companion object {
        private const val MSG_WHAT_ALIPAY_RESULT = 1

        /**
         * Public because the launching activity reads the pay type from the result intent under
         * this key.
         */
        const val EXTRA_PAY_TYPE = "extra_pay_type"
        private const val EXTRA_GOD_ID = "extra_god_id"
        private const val EXTRA_OBLATION = "extra_oblation"

        @JvmStatic
        fun startActivityForResult(context: Context?, godId: Long, oblation: Oblation, requestCode: Int) {
            val intent = Intent(context, PayOblationActivity::class.java)
            intent.putExtra(EXTRA_GOD_ID, godId)
            intent.putExtra(EXTRA_OBLATION, oblation)
            // Only an Activity can start for a result, so a null or non-Activity context opens
            // nothing and gives no error.
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    // Defaults to -1 when the extra is missing; every pay path checks for -1 and sends no request
    // in that case.
    private val godId: Long by lazy { intent.getLongExtra(EXTRA_GOD_ID, -1) }

    // The cast throws if the extra is missing. Being lazy, it is read on first use in initData,
    // after the intent is set.
    private val oblation: Oblation by lazy { intent.getSerializableExtra(EXTRA_OBLATION) as Oblation }

    // Reward-video state; preLoadVideoAd resets all four before loading.
    private var isVideoAdShutdown: Boolean = false
    private var isWatchVideoAdClicked: Boolean = false
    // Raised by the loadAd failure callback; a value above 3 means retries are used up.
    private var videoAdFailedCount: Int = 0
    private var rewardVerify: Boolean = false

    // Lazy so that the same instance registered in initData is the one unregistered in onDestroy.
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The action must match the filter registered in initData; it completes the
                // payment as pay type 2.
                when (intent?.action) {
                    "com.velrito.calendar.action.WX_PAY" -> {
                        onPaySuccess(2)
                    }
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WHAT_ALIPAY_RESULT -> {
                    // msg.obj must be a string map; the cast is unchecked, so another type fails
                    // only when ALiPayResult reads it.
                    @Suppress("UNCHECKED_CAST")
                    val result = ALiPayResult(msg.obj as Map<String, String>)
                    // Only status "9000" completes the payment as type 3; any other status shows a
                    // toast and leaves the screen open.
                    when (result.resultStatus) {
                        "9000" -> onPaySuccess(3)
                        else -> ToastUtils.showShort("支付失败")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_pay_oblation

    override fun initPresenter(): PayPresenter = PayPresenter(this)

    override fun loadData() {
        // Balance is fetched only when logged in. Otherwise onLoadBalanceSuccess never runs and no
        // method is preselected.
        if (AppPreference.getInstance().hasUserLogin()) {
            val user = AppPreference.getInstance().loginUser
            mPresenter?.loadBalance(user.unionId)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        tv_title.setText(R.string.text_pay_order)
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.colorPrayTitle))

        tv_name.text = oblation.name

        GlideUtils.showImageFitCenter(this, iv_image, 0, oblation.imgUrl2)

        val orderPrice = oblation.price
        val orderPriceText = getString(R.string.text_format_pay_order_price).format(orderPrice)
        val spanText = SpannableStringUtils.getSpanString(this, R.color.colorPrayYellow, 20, orderPrice, orderPriceText)
        tv_price.text = spanText

        // The free button and the video preload below both depend on isFreeGettable, so they are
        // shown or skipped together.
        btn_free_after_watch_video.visibility = if (oblation.isFreeGettable) View.VISIBLE else View.GONE

        val filter = IntentFilter("com.velrito.calendar.action.WX_PAY")
        // Android 13 and later require an export flag. Not exported means only broadcasts from
        // this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }

        if (oblation.isFreeGettable) {
            preLoadVideoAd()
        }
    }

    override fun initListener() {
        btn_back.setOnClickListener {
            onBackPressed()
        }

        btn_pay.setOnClickListener(this)

        btn_free_after_watch_video.setOnClickListener(this)

        // The three listeners keep the boxes mutually exclusive. Checking one box unchecks the
        // others, which fires their listeners with false. Those listeners disable the button only
        // when all three are unchecked, so the button stays enabled.
        cb_balance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_wechat.isChecked = false
                cb_ali_pay.isChecked = false
                btn_pay.isEnabled = true
                btn_pay.alpha = 1F
            } else {
                if (!cb_balance.isChecked && !cb_wechat.isChecked && !cb_ali_pay.isChecked) {
                    btn_pay.isEnabled = false
                    btn_pay.alpha = 0.3F
                }
            }
        }
        cb_wechat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_balance.isChecked = false
                cb_ali_pay.isChecked = false
                btn_pay.isEnabled = true
                btn_pay.alpha = 1F
            } else {
                if (!cb_balance.isChecked && !cb_wechat.isChecked && !cb_ali_pay.isChecked) {
                    btn_pay.isEnabled = false
                    btn_pay.alpha = 0.3F
                }
            }
        }
        cb_ali_pay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_balance.isChecked = false
                cb_wechat.isChecked = false
                btn_pay.isEnabled = true
                btn_pay.alpha = 1F
            } else {
                if (!cb_balance.isChecked && !cb_wechat.isChecked && !cb_ali_pay.isChecked) {
                    btn_pay.isEnabled = false
                    btn_pay.alpha = 0.3F
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onLoadBalanceSuccess(result: AppUserInfo?) {
        // A null result or a balance of zero or below counts as 0.0.
        val balance = if (result != null && result.balance > 0) {
            result.balance
        } else {
            0.0
        }

        tv_balance_sub_title.text = getString(R.string.text_format_balance_now).format(balance.toString())

        // Example: a price of 12 against a balance of 10.0 disables the balance option and checks
        // WeChat. A price of 10 makes balance selectable and checks it, which unchecks the others
        // through the listeners.
        if (oblation.price.toDouble() > balance) {
            iv_balance.isEnabled = false
            tv_balance_title.isEnabled = false
            tv_balance_sub_title.isEnabled = false
            cb_balance.isEnabled = false
            cb_wechat.isChecked = true
        } else {
            iv_balance.isEnabled = true
            tv_balance_title.isEnabled = true
            tv_balance_sub_title.isEnabled = true
            cb_balance.isEnabled = true
            cb_balance.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered; the catch keeps that from
        // crashing teardown.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops any pending Alipay result so that onPaySuccess cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onWXPayResponseSuccess(result: WXPayData) {
    }

    override fun onALiPayResponseSuccess(orderInfo: String) {
    }

    // The reward-video network (a stand-in) has no ad: each failed load is counted and tried again,
    // and past three failures the free offering goes through without a video, at once if asked for.
    private fun loadAd() {
        RewardVideoAd.load {
            // The count is raised before the check, so failures 1 to 3 each start a new load and
            // the fourth stops the loop: at most four loads.
            videoAdFailedCount++
            if (videoAdFailedCount <= 3) loadAd() else if (isWatchVideoAdClicked) payOblationForFree()
        }
    }

    private fun preLoadVideoAd() {
        isVideoAdShutdown = false
        isWatchVideoAdClicked = false
        videoAdFailedCount = 0
        rewardVerify = false

        // The guard returns after the reset, so a fast repeat leaves the counters at zero without
        // starting a load.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        loadAd()
    }

    private fun execWatchVideoClick() {
        // Setting this first lets the failure branch in loadAd claim the offering later if retries
        // run out after the click.
        isWatchVideoAdClicked = true
        if (isVideoAdShutdown) {
            payOblationForFree()
        } else {
            // While loads are still being retried, the click only records intent and leaves the
            // claim to loadAd.
            if (videoAdFailedCount > 3) {
                payOblationForFree()
            }
        }
    }

    private fun payOblationForFree() {
        val user: BaseUser? = AppPreference.getInstance().loginUser
        // Nothing is sent when there is no login user.
        if (user != null) {
            mPresenter?.payOblationForFree(user.unionId, oblation.id, godId)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById<View>(R.id.status_bar))
                .transparentStatusBar()
                .init()
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Ignores quick repeat taps on the same view id.
        if (ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.btn_pay -> {
                // No pay method starts without a connection.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(R.string.text_network_error)
                    return
                }
                // The listeners allow at most one checked box, so at most one branch runs. The
                // final arguments 1, 2 and 3 are the pay types the methods use.
                if (cb_balance.isChecked) {
                    // When not logged in, or when godId is -1, the tap does nothing.
                    if (AppPreference.getInstance().hasUserLogin() && godId != -1L) {
                        val user: BaseUser = AppPreference.getInstance().loginUser
                        mPresenter?.payOblationByBalance(user.unionId, oblation.id, godId, 1)
                    }
                } else if (cb_wechat.isChecked) {
                    // App presence is checked before login, so a missing app shows its toast even
                    // for a logged-out user.
                    if (!InstallCheckUtils.isWeChatInstalled()) {
                        ToastUtils.showShort("请先下载安装微信")
                        return
                    }
                    if (AppPreference.getInstance().hasUserLogin() && godId != -1L) {
                        val user: BaseUser = AppPreference.getInstance().loginUser
                        mPresenter?.payOblationByWeChat(user.unionId, oblation.id, godId, 2)
                    }
                } else if (cb_ali_pay.isChecked) {
                    if (!InstallCheckUtils.isAliPayInstalled()) {
                        ToastUtils.showShort("请先下载安装支付宝")
                        return
                    }
                    if (AppPreference.getInstance().hasUserLogin() && godId != -1L) {
                        val user: BaseUser = AppPreference.getInstance().loginUser
                        mPresenter?.payOblationByALiPay(user.unionId, oblation.id, godId, 3)
                    }
                }
            }
            R.id.btn_free_after_watch_video -> {
                execWatchVideoClick()
            }
        }
    }

    override fun onPaySuccess(payType: Int) {
        // Reports first, then returns RESULT_OK with the pay type under EXTRA_PAY_TYPE before
        // finishing.
        mPresenter?.postReporter(ReporterType.TYPE_PAY)

        ToastUtils.showShort("支付完成")
        val intent = Intent()
        intent.putExtra(EXTRA_PAY_TYPE, payType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onFailure(msg: String?) {

    }
}
