/*
 * Drives a side drawer that shows the signed-in user's name, avatar and balance, plus the cache
 * size and app version, and routes taps to login, wallet, purchase, update, cache clearing,
 * rating, logout and account deletion. User state is read from the AppPreference singleton each
 * time the views are redrawn. The DrawerPresenter makes the network calls and answers through the
 * DrawerView callbacks, which write preferences and redraw. A receiver registered in initData
 * turns a WX_LOGIN broadcast's auth code into a presenter login and is unregistered in onDestroy.
 * Views are refreshed when the drawer opens, when onResume sees the login flag change, and when
 * the shared UserViewModel's user changes.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.constant.ActivityRequestCode
import com.velrito.maroon.monkey.bean.constant.LoginEntrance
import com.velrito.maroon.monkey.bean.constant.ReporterType
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.mvp.presenter.DrawerPresenter
import com.velrito.maroon.monkey.mvp.view.DrawerView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.receiver.Broadcast
import com.velrito.maroon.monkey.ui.activity.AboutActivity
import com.velrito.maroon.monkey.ui.activity.ChangeDetailActivity
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity
import com.velrito.maroon.monkey.ui.dialog.CommonDialog
import com.velrito.maroon.monkey.ui.dialog.LoginDialog
import com.velrito.maroon.monkey.ui.viewmodel.UserViewModel
import com.velrito.maroon.monkey.utils.ApplicationUtils
import com.velrito.maroon.monkey.utils.CacheUtil
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.CommonUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.SpannableStringUtils
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.standin.SignIn
import com.velrito.szad.handle.UpdateHandle

/**
 * Serves as both the view the DrawerPresenter reports to and the click listener for every drawer
 * row. Every view lookup goes through requireView(), so these methods must run only while the
 * fragment's view exists.
 */
class DrawerFragment : BaseMvpFragment<DrawerView, DrawerPresenter>(), DrawerView, View.OnClickListener {

    /**
     * Set only through setDrawerLayout. While it stays null, opening the drawer triggers no
     * refresh.
     */
    private var drawerLayout: DrawerLayout? = null

    /**
     * Login flag captured when the fragment is constructed. onResume compares it with the current
     * flag, so a stored false and a current true cause one refresh, after which true is stored.
     */
    private var loginState = AppPreference.getInstance().hasUserLogin()

    override fun getLayoutId(): Int {
        return R.layout.fragment_drawer
    }

    override fun initPresenter(): DrawerPresenter {
        return DrawerPresenter(this)
    }

    /**
     * Overload that also fills the balance. Only onLoginSuccess calls it, passing its result. With
     * a stored user, setupUserBalance takes the balance from userInfo, so a null userInfo shows
     * zero. With no stored user, the zero balance is written directly.
     */
    private fun setupUserInfo(userInfo: AppUserInfo? = null) {
        val appPreference = AppPreference.getInstance()
        val loginUser = appPreference.loginUser
        if (loginUser != null) {
            requireView().findViewById<TextView>(R.id.tv_user_status).text =
                    loginUser.nickname
            GlideUtils.showImageCenterCrop(activity, requireView().findViewById(R.id.iv_user_avatar),
                    R.drawable.ic_default_avatar, loginUser.avatarUrl)
            requireView().findViewById<TextView>(R.id.btn_logout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_logoff).visibility = View.VISIBLE
            setupUserBalance(userInfo)
        } else {
            requireView().findViewById<TextView>(R.id.tv_user_status).setText(R.string.text_to_login)
            requireView().findViewById<RoundedImageView>(R.id.iv_user_avatar).setImageResource(R.drawable.ic_default_avatar)
            requireView().findViewById<TextView>(R.id.btn_logout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_logoff).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_change_money).text = SpannableStringUtils.getSizeBoldSpanString(activity, 28, "0.0",
                    getString(R.string.text_format_change_money_0))
        }
    }

    /**
     * A call with no arguments resolves to this overload, because Kotlin prefers a candidate that
     * needs no default values. So these calls never change a logged-in user's balance, and only
     * the visitor branch resets it to zero.
     */
    private fun setupUserInfo() {
        val appPreference = AppPreference.getInstance()
        val loginUser = appPreference.loginUser
        if (loginUser != null) {
            requireView().findViewById<TextView>(R.id.tv_user_status).text =
                loginUser.nickname
            GlideUtils.showImageCenterCrop(activity, requireView().findViewById(R.id.iv_user_avatar),
                R.drawable.ic_default_avatar, loginUser.avatarUrl)
            requireView().findViewById<TextView>(R.id.btn_logout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_logoff).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_user_status).setText(R.string.text_to_login)
            requireView().findViewById<RoundedImageView>(R.id.iv_user_avatar).setImageResource(R.drawable.ic_default_avatar)
            requireView().findViewById<TextView>(R.id.btn_logout).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_logoff).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_change_money).text = SpannableStringUtils.getSizeBoldSpanString(activity, 28, "0.0",
                getString(R.string.text_format_change_money_0))
        }
    }

    /**
     * A balance is shown only when it is positive. For a balance of 12.5, the formatted message
     * gets "12.5" bolded at size 28. A null info or a balance of zero or less falls back to "0.0"
     * with the zero-balance format.
     */
    private fun setupUserBalance(userInfo: AppUserInfo? = null) {
        if (userInfo != null && userInfo.balance > 0) {
            val msg = String.format(getString(R.string.text_format_change_money), userInfo.balance.toString())
            requireView().findViewById<TextView>(R.id.tv_change_money).text = SpannableStringUtils.getSizeBoldSpanString(activity, 28, userInfo.balance.toString(), msg)
        } else {
            requireView().findViewById<TextView>(R.id.tv_change_money).text =
                SpannableStringUtils.getSizeBoldSpanString(activity, 28, "0.0", getString(R.string.text_format_change_money_0))
        }
    }

    /**
     * Refreshes only when the login flag differs from the stored snapshot, so returning with
     * unchanged state costs no cache scan or balance request.
     */
    override fun onResume() {
        super.onResume()
        if (loginState != AppPreference.getInstance().hasUserLogin()) {
            loginState = AppPreference.getInstance().hasUserLogin()
            refresh()
        }
    }

    /**
     * First fill of the drawer's views. If reading the cache size throws, 0KB is shown and setup
     * continues.
     */
    override fun initData() {
        try {
            val formatCacheSize = CacheUtil.getTotalCacheSizeExcludeSkins(activity)
            requireView().findViewById<TextView>(R.id.tv_cache_size).text = formatCacheSize
        } catch (e: Exception) {
            requireView().findViewById<TextView>(R.id.tv_cache_size).text = "0KB"
        }

        // The version gets a "v" prefix, so 1.2.3 shows as v1.2.3.
        requireView().findViewById<TextView>(R.id.tv_version_name).text =
                "v${ApplicationUtils.getVersionName()}"

        // The balance reads zero until setupUserInfo or a balance refresh replaces it.
        requireView().findViewById<TextView>(R.id.tv_change_money).text =
            SpannableStringUtils.getSizeBoldSpanString(activity, 28, "0.0", getString(R.string.text_format_change_money_0))

        setupUserInfo()
        // The receiver is registered on the activity, not on the fragment. From API 33 (Tiramisu)
        // the not-exported flag form is used; below that, the overload that guards delivery with a
        // permission is used. Without an activity, nothing is registered.
        activity?.let {
            val filter = IntentFilter(Broadcast.ACTION_WX_LOGIN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                it.registerReceiver(receiver, filter, Broadcast.PERMISSION_NOT_EXPORTED, null)
            }
        }

        // The observer follows this fragment's lifecycle. Any write to the shared user LiveData,
        // including the one in onLoginSuccess, redraws the name, avatar and account buttons but
        // not a logged-in user's balance.
        userViewModel.user.observe(this, Observer {
            setupUserInfo()
        })
    }

    /**
     * Every clickable row routes to onClick, which dispatches on the view id.
     */
    override fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_user).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_change).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_buy_vertical_property).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_join_qq_group).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.item_check_update).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.item_clear_cache).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.item_about).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.item_encourage_by_5_stars).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.btn_logout).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_logoff).setOnClickListener(this)
    }

    /**
     * Each time the drawer finishes opening, refresh recomputes the cache size and user views and
     * asks for a fresh balance.
     */
    fun setDrawerLayout(drawerLayout: DrawerLayout) {
        this.drawerLayout = drawerLayout
        this.drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                refresh()
            }
        })
    }

    /**
     * Recomputes the cache size and user views, then requests the balance only for a stored user.
     * The answer arrives later in onRefreshBalanceSuccess, which fills in the balance.
     */
    private fun refresh() {
        try {
            val formatCacheSize = CacheUtil.getTotalCacheSizeExcludeSkins(activity)
            requireView().findViewById<TextView>(R.id.tv_cache_size).text = formatCacheSize
        } catch (e: Exception) {
            requireView().findViewById<TextView>(R.id.tv_cache_size).text = "0KB"
        }

        setupUserInfo()

        val appPreference = AppPreference.getInstance()
        val loginUser = appPreference.loginUser
        if (loginUser != null) {
            mPresenter?.refreshBalance(loginUser.unionId)
        }
    }

    /**
     * Ignores a null view and any tap that ClickUtils reports as a fast repeat for the same id, so
     * a double tap opens one dialog or activity.
     */
    override fun onClick(v: View?) {
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }

        when (v.id) {
            R.id.ll_user -> {
                // The login dialog appears only for a visitor; for a logged-in user, a tap on the
                // header does nothing. Each login path ends in a presenter call whose success
                // lands in onLoginSuccess.
                if (!AppPreference.getInstance().hasUserLogin()) {
                    LoginDialog(activity, object : LoginDialog.ActionListener {
                        override fun onOneKeyLoginClick(token: String) {
                            mPresenter?.loginMobileUser(token)
                        }

                        override fun onQQClick() {
                            // The QQ user is stored first: the presenter reads it back after register.
                            SignIn.qqUser { unionId, accessToken, expiresIn, nickname, avatarUrl ->
                                AppPreference.getInstance().run {
                                    setQQLoginInfo(accessToken, expiresIn)
                                    setQQUnionID(unionId)
                                    setQQUserInfo(nickname, avatarUrl)
                                }
                                mPresenter?.loginQQUser(unionId, avatarUrl, nickname)
                            }
                        }

                        override fun onWechatClick() {
                            // WeChat's auth code comes back as the WX_LOGIN broadcast, from the drawer's entrance
                            // LoginEntrance.ENTRANCE_DRAWER_AVATAR.
                            SignIn.weChatCode { code ->
                                activity?.run {
                                    // setPackage keeps the broadcast within this app, which
                                    // matches the not-exported registration of the receiver.
                                    sendBroadcast(Intent(Broadcast.ACTION_WX_LOGIN).setPackage(packageName)
                                            .putExtra(Broadcast.EXTRA_NAME_WX_AUTH_CODE, code).putExtra(Broadcast.EXTRA_NAME_WX_LOGIN_ENTRANCE, LoginEntrance.ENTRANCE_DRAWER_AVATAR))
                                }
                            }
                        }
                    }).show()
                }
            }
            // The wallet opens only for a logged-in user. A visitor's tap sends the analytics
            // event and nothing else.
            R.id.ll_change -> {
                UmengUtils.sendMoreClickEvent(activity, "钱包")
                if (AppPreference.getInstance().hasUserLogin()) {
                    activity?.let {
                        ChangeDetailActivity.startActivity(requireActivity())
                    }
                }
            }
            // Each remaining row sends an analytics event with a fixed label before it acts.
            R.id.btn_buy_vertical_property -> {
                UmengUtils.sendMoreClickEvent(activity, "去购买虚拟道具")
                activity?.let { GodPrayActivity.startActivity(it) }
            }
            R.id.item_join_qq_group -> {
                UmengUtils.sendMoreClickEvent(activity, "加入交流群")
                CommonUtils.joinQQGroup()
            }
            R.id.item_check_update -> {
                UmengUtils.sendMoreClickEvent(activity, "检查更新")
                activity?.let { UpdateHandle(it, true).fetchUpdate() }
            }
            R.id.item_clear_cache -> {
                UmengUtils.sendMoreClickEvent(activity, "清理缓存")
                CacheUtil.clearAllCacheExcludeSkins(activity)
                // The label is set to 0KB directly instead of being measured again after clearing.
                requireView().findViewById<TextView>(R.id.tv_cache_size).text = "0KB"
                ToastUtils.showShort("缓存已清理")
            }
            R.id.item_about -> {
                UmengUtils.sendMoreClickEvent(activity, "关于我们")
                AboutActivity.startActivity(activity)
            }
            R.id.item_encourage_by_5_stars -> {
                UmengUtils.sendMoreClickEvent(activity, "好评鼓励")
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse("market://details?id=com.velrito.calendar")
                    intent.data = uri
                    // The request code is ActivityRequestCode.REQUEST_CODE_MARK_5_STARS. If no app
                    // handles market links, startActivity throws ActivityNotFoundException, which the
                    // catch swallows silently.
                    startActivityForResult(intent, ActivityRequestCode.REQUEST_CODE_MARK_5_STARS)
                } catch (ex: Exception) {

                }
            }
            // Logout is local only. On confirm, stored login data is cleared and the views are
            // reset, with no presenter call.
            R.id.btn_logout -> {
                CommonDialog(activity, "确定退出当前账号吗？", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            setupVisitorState()
                            UmengUtils.sendMoreClickEvent(activity, "退出登录")
                        }
                    }
                }).show()
            }
            // Account deletion goes through the presenter with the stored unionId. hasUserLogin is
            // checked first, and loginUser is then taken as non-null. The views reset only when
            // onLogoffSuccess is called.
            R.id.btn_logoff -> {
                CommonDialog(activity, "注销将清除该账户所有数据，是否确定？", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            val appPreference = AppPreference.getInstance()
                            if (appPreference.hasUserLogin()) {
                                val loginUser = appPreference.loginUser
                                mPresenter?.logoff(loginUser!!.unionId)
                            }
                        }
                    }
                }).setTitle("温馨提示").show()
            }
        }
    }

    /**
     * Publishes the stored user to the shared view model first, so other observers see the new
     * login. It then redraws the views, including the balance from the result.
     */
    override fun onLoginSuccess(result: AppUserInfo) {
        userViewModel.user.value = AppPreference.getInstance().loginUser
        setupUserInfo(result)
        ToastUtils.showShort("登录成功")
        val appPreference = AppPreference.getInstance()
        // The registration report is sent at most until it succeeds once. onReporterSuccess sets
        // the flag for ReporterType.TYPE_REGISTER, and the report is skipped when offline.
        if (!appPreference.reporterRegisterSaved && NetworkUtils.isConnected()) {
            mPresenter?.postReporter(ReporterType.TYPE_REGISTER)
        }
    }

    /**
     * Only the balance is redrawn here. The name and avatar come from the earlier setupUserInfo
     * call.
     */
    override fun onRefreshBalanceSuccess(result: AppUserInfo) {
        setupUserBalance(result)
    }

    /**
     * Local login data is cleared only after the presenter reports that the deletion succeeded.
     */
    override fun onLogoffSuccess() {
        setupVisitorState()
        UmengUtils.sendMoreClickEvent(activity, "注销")
    }

    override fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo) {
        // Only a ReporterType.TYPE_REGISTER report marks registration as saved. The channel fields
        // are overwritten for every report type.
        if (reporterType == ReporterType.TYPE_REGISTER) {
            AppPreference.getInstance().reporterRegisterSaved = true
        }
        AppPreference.getInstance().channel = channelInfo.channel
        AppPreference.getInstance().channelName = channelInfo.channelName
    }

    /**
     * Every presenter failure shows up as a short toast carrying the given message.
     */
    override fun onFailure(msg: String?) {
        ToastUtils.showShort(msg)
    }

    /**
     * Clears the stored login info and returns each user view to its visitor look: prompt text,
     * default avatar, hidden account buttons and a zero balance.
     */
    private fun setupVisitorState() {
        AppPreference.getInstance().clearLoginInfo()
        requireView().findViewById<TextView>(R.id.tv_user_status).setText(R.string.text_to_login)
        requireView().findViewById<RoundedImageView>(R.id.iv_user_avatar).setImageResource(R.drawable.ic_default_avatar)
        requireView().findViewById<TextView>(R.id.btn_logout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_logoff).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_change_money).text =
            SpannableStringUtils.getSizeBoldSpanString(activity, 28, "0.0", getString(R.string.text_format_change_money_0))
    }

    // Receives the WeChat auth code and logs the user in for entrances
    // LoginEntrance.ENTRANCE_DRAWER_AVATAR and ENTRANCE_OPEN_RED_PACKET
    private val receiver = object : BroadcastReceiver() {
        // Acts only when the code is non-empty and the entrance is one of the two handled values;
        // a missing entrance extra reads as 0. The !! cannot fail, because isEmpty has already
        // ruled out null.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Broadcast.ACTION_WX_LOGIN -> {
                    val code = intent.getStringExtra(Broadcast.EXTRA_NAME_WX_AUTH_CODE)
                    if (!TextUtils.isEmpty(code)) {
                        val entrance = intent.getIntExtra(Broadcast.EXTRA_NAME_WX_LOGIN_ENTRANCE, 0)
                        if (entrance == LoginEntrance.ENTRANCE_DRAWER_AVATAR || entrance == LoginEntrance.ENTRANCE_OPEN_RED_PACKET) {
                            mPresenter?.loginWXUser(code!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Scoped to the activity, so every fragment of that activity that requests UserViewModel
     * shares one instance and its user LiveData.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(UserViewModel::class.java)
    }

    /**
     * Unregisters from the activity the receiver was registered on. The exception is caught so
     * that a receiver that was never registered, such as when initData ran without an activity,
     * does not crash teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            activity?.unregisterReceiver(receiver)
        } catch (ex: Exception) {

        }
    }
}
