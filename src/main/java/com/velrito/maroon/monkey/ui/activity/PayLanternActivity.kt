/*
 * Shows the payment page for the lantern carried in the starting intent, and hands the chosen
 * order length and payment method to PayPresenter. The balance is requested on load; when it
 * arrives, onLoadBalanceSuccess selects the one-day order, and every order choice re-checks the
 * balance to default to balance or WeChat. The three payment check boxes' listeners keep at most
 * one method checked and disable the pay button once none is checked. Success comes in through the
 * WeChat broadcast, the Alipay message on mHandler, or the overridden PayView method itself;
 * onPaySuccess then stores the lamp, reports the payment and closes pages.
 */
package com.velrito.maroon.monkey.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.MyApplication
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.ALiPayResult
import com.velrito.maroon.monkey.bean.Lantern
import com.velrito.maroon.monkey.bean.WXPayData
import com.velrito.maroon.monkey.bean.constant.ReporterType
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.mvp.presenter.PayPresenter
import com.velrito.maroon.monkey.mvp.view.PayView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.ActivityManagerHelper
import com.velrito.maroon.monkey.ui.dialog.CommonDialog
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.InstallCheckUtils
import com.velrito.maroon.monkey.utils.SpannableStringUtils
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.maroon.monkey.utils.UserLamp
import com.velrito.maroon.monkey.utils.VisitorStore
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_pay_lantern.*

/**
 * @description：支付祈福法器页面
 */
class PayLanternActivity : BaseMvpActivity<PayView, PayPresenter>(), PayView, View.OnClickListener {

    companion object {
        /**
         * The what code mHandler accepts; its obj must be the Map that ALiPayResult is built from.
         */
        private const val MSG_WHAT_ALIPAY_RESULT = 1
        private const val EXTRA_LANTERN = "extra_lantern"

        /**
         * Opens the page without a lantern, so initData finishes it straight away.
         */
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, PayLanternActivity::class.java)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context?, lantern: Lantern) {
            val intent = Intent(context, PayLanternActivity::class.java)
            intent.putExtra(EXTRA_LANTERN, lantern)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(context: Context?, lantern: Lantern, requestCode: Int) {
            val intent = Intent(context, PayLanternActivity::class.java)
            intent.putExtra(EXTRA_LANTERN, lantern)
            // The check also passes for a null context, where the safe call then does nothing; a
            // non-Activity context starts nothing at all.
            if (context is Activity?) {
                context?.startActivityForResult(intent, requestCode)
            }
        }
    }

    // Null when the extra is absent or is not a Lantern; initData closes the page in that case, so
    // later code relies on it being set.
    private val lantern: Lantern? by lazy { intent?.getSerializableExtra(EXTRA_LANTERN) as? Lantern }

    /**
     * 默认是1日，1-一日，2-一周，3-一个月，4-一个季度
     */
    private var selectedOrderType = 1

    // Stays 0.0 until a positive balance arrives, so every order counts as unaffordable before
    // then.
    private var balance: Double = 0.0

    override fun initPresenter(): PayPresenter = PayPresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_pay_lantern

    // The balance is requested only for a logged-in user; without one, the payment default is set
    // only when the user taps an order length.
    override fun loadData() {
        if (AppPreference.getInstance().hasUserLogin()) {
            val user = AppPreference.getInstance().loginUser
            mPresenter?.loadBalance(user.unionId)
        }
    }

    override fun initData() {
        // Returning early also skips registering the receiver, which is why onDestroy guards the
        // unregister call.
        if (lantern == null) {
            finish()
            return
        }
        tv_title.setText(R.string.text_pay_order)
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.colorPrayTitle))
        tv_name.text = lantern?.name
        GlideUtils.showImageFitCenter(this, iv_image, 0, lantern?.img1)
        // Must match the action tested in the receiver's onReceive, or a WeChat success is never
        // seen.
        val filter = IntentFilter("com.velrito.calendar.action.WX_PAY")
        // Android 13 added the flag argument; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        // Only marks the one-day card as selected; choosing a payment method waits for
        // setOrderChecked.
        ll_order_one_day.isSelected = true
        tv_order_time_one_day.isSelected = true
        tv_order_merits_one_day.isSelected = true
        tv_order_price_one_day.isSelected = true
        tv_order_price_one_day.text = SpannableStringUtils.getSizeSpanString(
                this,
                12,
                "元",
                getString(R.string.text_lantern_price_one_day)
        )
        tv_order_price_one_week.text = SpannableStringUtils.getSizeSpanString(
                this,
                12,
                "元",
                getString(R.string.text_lantern_price_one_week)
        )
        tv_order_price_one_month.text = SpannableStringUtils.getSizeSpanString(
                this,
                12,
                "元",
                getString(R.string.text_lantern_price_one_month)
        )
        tv_order_price_one_quarter.text = SpannableStringUtils.getSizeSpanString(
                this,
                12,
                "元",
                getString(R.string.text_lantern_price_one_quarter)
        )
    }

    override fun initListener() {
        btn_back.setOnClickListener {
            onBackPressed()
        }
        ll_order_one_day.setOnClickListener(this)
        ll_order_one_week.setOnClickListener(this)
        ll_order_one_month.setOnClickListener(this)
        ll_order_one_year.setOnClickListener(this)
        btn_pay.setOnClickListener(this)
        // The three listeners together keep the payment method single-choice. Checking WeChat
        // while balance is checked unchecks balance, which fires this listener with false; WeChat
        // is already checked by then, so the early return leaves the pay button enabled.
        cb_balance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_wechat.isChecked = false
                cb_ali_pay.isChecked = false
                btn_pay.isEnabled = true
                btn_pay.alpha = 1.0f
            } else {
                // Reached only after the box was unchecked, so this passes only while another box
                // is still checked.
                if (cb_balance.isChecked || cb_wechat.isChecked || cb_ali_pay.isChecked) {
                    return@setOnCheckedChangeListener
                }
                btn_pay.isEnabled = false
                btn_pay.alpha = 0.3f
            }
        }
        cb_wechat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_balance.isChecked = false
                cb_ali_pay.isChecked = false
                btn_pay.isEnabled = true
                btn_pay.alpha = 1.0f
            } else {
                if (cb_balance.isChecked || cb_wechat.isChecked || cb_ali_pay.isChecked) {
                    return@setOnCheckedChangeListener
                }
                btn_pay.isEnabled = false
                btn_pay.alpha = 0.3f
            }
        }
        cb_ali_pay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_balance.isChecked = false
                cb_wechat.isChecked = false
                btn_pay.isEnabled = true
                btn_pay.alpha = 1.0f
            } else {
                if (cb_balance.isChecked || cb_wechat.isChecked || cb_ali_pay.isChecked) {
                    return@setOnCheckedChangeListener
                }
                btn_pay.isEnabled = false
                btn_pay.alpha = 0.3f
            }
        }
    }

    // Stores the order type for payment and onPaySuccess, picks the payment default from the
    // amount, then clears every card and highlights the chosen one. An order type outside 1 to 4
    // leaves every card unselected and the payment boxes untouched.
    private fun setOrderChecked(orderType: Int) {
        this.selectedOrderType = orderType
        when (orderType) {
            // Each order type's amount is checked against the balance; with a balance of 50.0,
            // type 3 checks 108.0 and falls back to WeChat.
            1 -> checkBalanceAvailable(6.0f)
            2 -> checkBalanceAvailable(40.0f)
            3 -> checkBalanceAvailable(108.0f)
            4 -> checkBalanceAvailable(198.0f)
        }
        ll_order_one_day.isSelected = false
        tv_order_time_one_day.isSelected = false
        tv_order_merits_one_day.isSelected = false
        tv_order_price_one_day.isSelected = false
        ll_order_one_week.isSelected = false
        tv_order_time_one_week.isSelected = false
        tv_order_merits_one_week.isSelected = false
        tv_order_price_one_week.isSelected = false
        ll_order_one_month.isSelected = false
        tv_order_time_one_month.isSelected = false
        tv_order_merits_one_month.isSelected = false
        tv_order_price_one_month.isSelected = false
        ll_order_one_year.isSelected = false
        tv_order_time_one_year.isSelected = false
        tv_order_merits_one_year.isSelected = false
        // The fourth card is ll_order_one_year, yet its price view is tv_order_price_one_quarter.
        tv_order_price_one_quarter.isSelected = false
        when (orderType) {
            1 -> {
                ll_order_one_day.isSelected = true
                tv_order_time_one_day.isSelected = true
                tv_order_merits_one_day.isSelected = true
                tv_order_price_one_day.isSelected = true
            }
            2 -> {
                ll_order_one_week.isSelected = true
                tv_order_time_one_week.isSelected = true
                tv_order_merits_one_week.isSelected = true
                tv_order_price_one_week.isSelected = true
            }
            3 -> {
                ll_order_one_month.isSelected = true
                tv_order_time_one_month.isSelected = true
                tv_order_merits_one_month.isSelected = true
                tv_order_price_one_month.isSelected = true
            }
            4 -> {
                ll_order_one_year.isSelected = true
                tv_order_time_one_year.isSelected = true
                tv_order_merits_one_year.isSelected = true
                tv_order_price_one_quarter.isSelected = true
            }
        }
    }

    // Lets balance payment through only when the balance covers orderMoney. Otherwise balance is
    // disabled and WeChat is checked, and WeChat's listener then unchecks balance and Alipay.
    private fun checkBalanceAvailable(orderMoney: Float) {
        if (orderMoney > balance) {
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
            // Checking balance makes its listener uncheck WeChat and Alipay and enable the pay
            // button.
            cb_balance.isChecked = true
        }
    }

    /**
     * 广播
     */
    private val receiver: BroadcastReceiver by lazy {
        // Both WeChat success and Alipay success end in onPaySuccess; 2 here and 3 in mHandler are
        // the payType values.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "com.velrito.calendar.action.WX_PAY" -> onPaySuccess(2)
                }
            }
        }
    }

    // The no-argument Handler uses the looper of the thread building the activity, so
    // handleMessage runs on the main thread and can touch views.
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_WHAT_ALIPAY_RESULT) {
                // 支付宝支付结果，9000 为支付成功
                @Suppress("UNCHECKED_CAST")
                val payResult = ALiPayResult(msg.obj as Map<String, String>)
                // Every status other than the success code only shows a toast; the page stays open
                // for another try.
                when (payResult.resultStatus) {
                    "9000" -> onPaySuccess(3)
                    "8000" -> ToastUtils.showShort("支付失败")
                    else -> ToastUtils.showShort("支付失败")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws when the receiver was never registered, as happens when
        // initData finished early for a missing lantern.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops pending Alipay results, so none reaches onPaySuccess after the page is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onLoadBalanceSuccess(result: AppUserInfo?) {
        if (result != null) {
            // A zero or negative balance leaves the previous value, so the text below shows 0.0 on
            // first load.
            if (result.balance > 0) {
                this.balance = result.balance
            }
        }
        tv_balance_sub_title.text = String.format(getString(R.string.text_format_balance_now), balance.toString())
        // Defaults to the one-day order, which also picks balance or WeChat from the balance just
        // stored.
        setOrderChecked(1)
    }

    override fun onWXPayResponseSuccess(result: WXPayData) {
    }

    override fun onALiPayResponseSuccess(orderInfo: String) {
    }

    override fun onFailure(msg: String?) {
    }

    override fun onPaySuccess(payType: Int) {
        // The paid lantern is the user's lamp from now for the order type's time (1 day, 1 week,
        // 1 month = 30 days, 1 quarter = 90 days), with the wish kept for it.
        val days = longArrayOf(1, 7, 30, 90)[selectedOrderType - 1]
        // lantern!! relies on initData having closed the page when the extra was missing. The wish
        // is looked up by lantern id and the logged-in user's unionId, and its content may be
        // null.
        VisitorStore.setUserLamp(UserLamp(lantern!!.id.toLong(), System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days),
                AppDatabase.getInstance().wishDao().getWish(lantern!!.id, AppPreference.getInstance().loginUser.unionId)?.content))
        // ReporterType.TYPE_PAY is sent for every payment method, whatever payType says.
        mPresenter?.postReporter(ReporterType.TYPE_PAY)
        ToastUtils.showShort("支付完成")
        UmengUtils.sendQifuClickXYDEvent(this, "支付成功")
        // The page backs up to GodPrayActivity when it is on the stack, and otherwise to
        // LanternActivity.
        if (ActivityManagerHelper.getInstance()
                        .contains(GodPrayActivity::class.java)) {
            ActivityManagerHelper.getInstance()
                    .finishUntil(GodPrayActivity::class.java)
        } else {
            ActivityManagerHelper.getInstance()
                    .finishUntil(LanternActivity::class.java)
        }
        // Ends this page unless it is already finishing.
        if (!isFinishing) {
            finish()
        }
    }

    override fun initImmersionBar() {
        // status_bar is the layout view ImmersionBar uses to fill the area behind the transparent
        // status bar.
        ImmersionBar.with(this)
                .statusBarView(status_bar)
                .transparentStatusBar()
                .init()
    }

    override fun onClick(v: View?) {
        // Quick repeated taps on the same view id, as ClickUtils.isFastDoubleClick reports them,
        // are dropped, so one tap cannot send two payments.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.ll_order_one_day -> setOrderChecked(1)
            R.id.ll_order_one_week -> setOrderChecked(2)
            R.id.ll_order_one_month -> setOrderChecked(3)
            R.id.ll_order_one_year -> setOrderChecked(4)
            R.id.btn_pay -> {
                UmengUtils.sendQifuClickXYDEvent(this, "点击支付")
                // Payment stops here without a network connection, before any dialog or presenter
                // call.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showLong(R.string.text_network_error)
                    return
                }
                val currentLantern = MyApplication.getInstance().currentLanternName
                // Another lantern is already being prayed with; the user has to confirm replacing
                // it, and cancelling sends no payment.
                if (!TextUtils.isEmpty(currentLantern)) {
                    CommonDialog(
                            this,
                            "【${currentLantern}】正在祈愿中，更换将导致该灯失效，是否确定？",
                            object : CommonDialog.OnCloseListener {
                                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                                    if (confirm) {
                                        payTypeCheck()
                                    }
                                }
                            }
                    ).setTitle("温馨提示").show()
                } else {
                    payTypeCheck()
                }
            }
        }
    }

    // Only one box can be checked, so at most one branch sends a request. Nothing happens when no
    // box is checked, no user is logged in or the lantern is null.
    private fun payTypeCheck() {
        if (cb_balance.isChecked) {
            if (AppPreference.getInstance()
                            .hasUserLogin() && lantern != null) {
                mPresenter?.payLanternByBalance(
                        AppPreference.getInstance().loginUser.unionId,
                        lantern!!.id,
                        selectedOrderType
                )
            }
        } else if (cb_wechat.isChecked) {

            // WeChat and Alipay both need their app installed; without it a toast is shown and no
            // request goes to the presenter.
            if (!InstallCheckUtils.isWeChatInstalled()) {

                ToastUtils.showShort("请先下载安装微信")

                return
            }

            if (AppPreference.getInstance()
                            .hasUserLogin() && lantern != null) {
                mPresenter?.payLanternByWeChat(
                        AppPreference.getInstance().loginUser.unionId,
                        lantern!!.id,
                        selectedOrderType
                )
            }
        } else if (cb_ali_pay.isChecked) {

            if (!InstallCheckUtils.isAliPayInstalled()) {

                ToastUtils.showShort("请先下载安装支付宝")

                return
            }


            if (AppPreference.getInstance().hasUserLogin() && lantern != null) {
                mPresenter?.payLanternByALiPay(
                        AppPreference.getInstance().loginUser.unionId,
                        lantern!!.id,
                        selectedOrderType
                )
            }
        }
    }
}
