/*
 * Shows fifteen fixed lantern slots, each with an image, a count and a button, and fills them from
 * the list the presenter loads. The list is requested with the user's unionId when logged in and
 * without it otherwise, and it is reloaded on every resume. When the stored lamp matches a listed
 * lantern, that slot is drawn as lit and a countdown starts; when the countdown ends, the lamp is
 * cleared and the list reloads. A registered receiver passes WeChat auth codes to the presenter,
 * and a successful login reloads the list and may send a register report. Clicking a slot opens
 * the wish dialog for a lit lantern or the wish screen for an unlit one.
 */
package com.velrito.maroon.monkey.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Lantern
import com.velrito.maroon.monkey.bean.constant.ReporterType
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.LanternListResponse
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.extend.setEmptyToBlank
import com.velrito.maroon.monkey.mvp.presenter.LanternListPresenter
import com.velrito.maroon.monkey.mvp.view.LanternListView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.receiver.Broadcast
import com.velrito.maroon.monkey.ui.dialog.LanternDescDialog
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.CommonUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.maroon.monkey.utils.VisitorStore

class LanternActivity : BaseMvpActivity<LanternListView, LanternListPresenter>()
    , LanternListView, View.OnClickListener {

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LanternActivity::class.java))
        }

        /**
         * The context must be an Activity, because it is cast to one to start the screen for a
         * result.
         */
        @JvmStatic
        fun startActivityForResult(context: Context, requestCode: Int) {
            val intent = Intent(context, LanternActivity::class.java)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays null until the first successful load, and checkSelect ignores clicks while it is null.
     */
    private var lanternList: ArrayList<Lantern>? = null

    /**
     * Lazy so findViewById runs only after the layout is set; the array order is the slot index
     * used when filling slots and in onClick.
     */
    private val lanternImage: Array<ImageView> by lazy {
        arrayOf(
            findViewById<ImageView>(R.id.iv_1),
            findViewById<ImageView>(R.id.iv_2),
            findViewById<ImageView>(R.id.iv_3),
            findViewById<ImageView>(R.id.iv_4),
            findViewById<ImageView>(R.id.iv_5),
            findViewById<ImageView>(R.id.iv_6),
            findViewById<ImageView>(R.id.iv_7),
            findViewById<ImageView>(R.id.iv_8),
            findViewById<ImageView>(R.id.iv_9),
            findViewById<ImageView>(R.id.iv_10),
            findViewById<ImageView>(R.id.iv_11),
            findViewById<ImageView>(R.id.iv_12),
            findViewById<ImageView>(R.id.iv_13),
            findViewById<ImageView>(R.id.iv_14),
            findViewById<ImageView>(R.id.iv_15)
        )
    }

    /**
     * Same slot order as lanternImage, so lanternCountText[i] shows the count of list entry i.
     */
    private val lanternCountText: Array<TextView> by lazy {
        arrayOf(
            findViewById<TextView>(R.id.tv_count_1),
            findViewById<TextView>(R.id.tv_count_2),
            findViewById<TextView>(R.id.tv_count_3),
            findViewById<TextView>(R.id.tv_count_4),
            findViewById<TextView>(R.id.tv_count_5),
            findViewById<TextView>(R.id.tv_count_6),
            findViewById<TextView>(R.id.tv_count_7),
            findViewById<TextView>(R.id.tv_count_8),
            findViewById<TextView>(R.id.tv_count_9),
            findViewById<TextView>(R.id.tv_count_10),
            findViewById<TextView>(R.id.tv_count_11),
            findViewById<TextView>(R.id.tv_count_12),
            findViewById<TextView>(R.id.tv_count_13),
            findViewById<TextView>(R.id.tv_count_14),
            findViewById<TextView>(R.id.tv_count_15)
        )
    }

    /**
     * Same slot order as lanternImage; each button's selected state mirrors its image.
     */
    private val actionButton: Array<TextView> by lazy {
        arrayOf(
            findViewById<TextView>(R.id.button_1),
            findViewById<TextView>(R.id.button_2),
            findViewById<TextView>(R.id.button_3),
            findViewById<TextView>(R.id.button_4),
            findViewById<TextView>(R.id.button_5),
            findViewById<TextView>(R.id.button_6),
            findViewById<TextView>(R.id.button_7),
            findViewById<TextView>(R.id.button_8),
            findViewById<TextView>(R.id.button_9),
            findViewById<TextView>(R.id.button_10),
            findViewById<TextView>(R.id.button_11),
            findViewById<TextView>(R.id.button_12),
            findViewById<TextView>(R.id.button_13),
            findViewById<TextView>(R.id.button_14),
            findViewById<TextView>(R.id.button_15)
        )
    }

    override fun initPresenter(): LanternListPresenter {
        return LanternListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lantern
    }

    /**
     * With no network, only a toast is shown and no request is made, so the slots keep what they
     * last showed.
     */
    override fun loadData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            return
        }

        // 未登录按默认加载 已登录按用户加载
        if (AppPreference.getInstance().hasUserLogin()) {

            val loginUser = AppPreference.getInstance().loginUser
            mPresenter?.loadLanternList(loginUser.unionId)
        } else {
            mPresenter?.loadLanternList()
        }
    }

    /**
     * From Android 13 the receiver must be registered with an export flag; older versions instead
     * require senders to hold the named permission. onDestroy unregisters it.
     */
    override fun initData() {
        val filter = IntentFilter(Broadcast.ACTION_WX_LOGIN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter, Broadcast.PERMISSION_NOT_EXPORTED, null)
        }
    }

    /**
     * All thirty slot views share this activity's onClick, which maps each view id to its slot
     * index.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        lanternImage.forEach {
            it.setOnClickListener(this)
        }
        actionButton.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onLoadLanternListSuccess(result: LanternListResponse) {
        // Read once, so every slot is compared against the same stored lamp.
        val userLamp = VisitorStore.getUserLamp()
        lanternList = result.data.list
        // List position is the slot index: entry i fills image, count and button i of the fifteen
        // fixed slots; entries past the fifteenth have no slot and are not shown. Slots past the
        // list's end keep their earlier state.
        lanternList?.forEachIndexed { index, lantern ->
            if (index >= lanternImage.size) return@forEachIndexed
            // The lantern id is widened to Long to compare with the stored lamp's lanternId.
            if (userLamp != null && userLamp.lanternId == lantern.id.toLong()) {
                lantern.isSelected = true
                // This can be negative when endTime has already passed.
                lantern.durationInMillis = userLamp.endTime - System.currentTimeMillis()
            }
            // The shown count is user_count plus adjustment, formatted by
            // CommonUtils.getNumberStr.
            lanternCountText[index].text = CommonUtils.getNumberStr(lantern.user_count + lantern.adjustment)
            lanternImage[index].isSelected = lantern.isSelected
            actionButton[index].isSelected = lantern.isSelected
            if (lantern.isSelected) {
                actionButton[index].setText(R.string.text_current)
                // A lit slot shows img2 and an unlit slot shows img1.
                GlideUtils.showImageFitCenter(this, lanternImage[index], 0, lantern.img2)
            } else {
                actionButton[index].setText(R.string.text_light_lantern)
                GlideUtils.showImageFitCenter(this, lanternImage[index], 0, lantern.img1)
            }
        }

        userLamp?.run {
            if (lanternId != 0L) { // 有亮灯信息
                // Remaining seconds, truncated by integer division; for example, endTime 90,500 ms
                // ahead gives 90, and an expired lamp gives a negative value that is clamped to 0.
                val duration = (endTime - System.currentTimeMillis()) / 1000
                mPresenter?.startLanternTimer(if (duration < 0) 0 else duration)
            }
        }
    }

    /**
     * Clearing the stored lamp and reloading when the countdown ends lets the expired lamp show as
     * unlit again.
     */
    override fun onLanternTimerFinish() {
        VisitorStore.setUserLamp(null)
        loadData()
    }

    /**
     * The auth code from the receiver reaches the presenter, which reports the result here.
     */
    override fun onLoginSuccess(result: AppUserInfo) {
        // 登录成功 需要走亮灯接口
        loadData()
        ToastUtils.showShort("登录成功")
        // The register report is sent once; the flag is set only after a report of
        // ReporterType.TYPE_REGISTER succeeds, so a failed report is retried on the next login.
        if (!AppPreference.getInstance().reporterRegisterSaved && NetworkUtils.isConnected())
            mPresenter?.postReporter(ReporterType.TYPE_REGISTER)
    }

    /**
     * The channel and channel name are saved after any report type succeeds, not only after a
     * register report.
     */
    override fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo) {
        if (reporterType == ReporterType.TYPE_REGISTER)
            AppPreference.getInstance().reporterRegisterSaved = true

        AppPreference.getInstance().channel = channelInfo.channel
        AppPreference.getInstance().channelName = channelInfo.channelName
    }

    /**
     * The server message is ignored and the same generic toast is shown for every failure.
     */
    override fun onFailure(msg: String?) {
        ToastUtils.showShort(R.string.text_server_error)
    }

    /**
     * Reloading on each resume refreshes the slots after returning from the wish screen or dialog
     * flow.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered, so the exception is
        // swallowed to keep onDestroy from crashing.
        try {
            unregisterReceiver(receiver)
        } catch (ex: Exception) {

        }
    }

    /**
     * The status bar is made transparent, and the status_bar view in the layout reserves its
     * height.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    /**
     * position is the slot index; a slot past the end of the list, or a click before any list has
     * loaded, does nothing.
     */
    private fun checkSelect(view: View, position: Int) {
        val lantern = lanternList?.getOrNull(position)

        if (lantern != null) {
            UmengUtils.sendQifuClickXYDEvent(this, "点击点灯")
            //已点过 显示灯愿面板 否则跳灯愿填写界面
            if (view.isSelected) {
                // The wish stored with the lamp is the default; for a logged-in user, the local
                // wish saved for this lantern id and unionId replaces it, even when none is found.
                var desc: String? = VisitorStore.getUserLamp()?.wish
                val loginUser = AppPreference.getInstance().loginUser

                loginUser?.let {
                    val content = AppDatabase.getInstance().wishDao().getWish(lantern.id, it.unionId)?.content
                    desc = content.setEmptyToBlank()
                }

                LanternDescDialog(this, lantern, desc).show()
            } else {
                LanternWishActivity.startActivity(this, lantern)
            }
        }
    }

    /**
     * Only ACTION_WX_LOGIN is handled, and a missing or empty auth code is dropped before the
     * presenter is called.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            when (intent?.action) {
                Broadcast.ACTION_WX_LOGIN -> {
                    val wxCode = intent?.getStringExtra(Broadcast.EXTRA_NAME_WX_AUTH_CODE)
                    if (!TextUtils.isEmpty(wxCode)) {
                        mPresenter?.loginWXUser(wxCode!!)
                    }
                }
            }
        }
    }

    /**
     * Clicks that ClickUtils treats as a fast repeat on the same id are dropped; iv_n and button_n
     * both map to index n−1, so button_3 calls checkSelect with 2.
     */
    override fun onClick(v: View?) {
        if (v != null && !ClickUtils.isFastDoubleClick(v.id))
            when (v.id) {
                R.id.iv_1 -> checkSelect(findViewById<ImageView>(R.id.iv_1), 0)
                R.id.iv_2 -> checkSelect(findViewById<ImageView>(R.id.iv_2), 1)
                R.id.iv_3 -> checkSelect(findViewById<ImageView>(R.id.iv_3), 2)
                R.id.iv_4 -> checkSelect(findViewById<ImageView>(R.id.iv_4), 3)
                R.id.iv_5 -> checkSelect(findViewById<ImageView>(R.id.iv_5), 4)
                R.id.iv_6 -> checkSelect(findViewById<ImageView>(R.id.iv_6), 5)
                R.id.iv_7 -> checkSelect(findViewById<ImageView>(R.id.iv_7), 6)
                R.id.iv_8 -> checkSelect(findViewById<ImageView>(R.id.iv_8), 7)
                R.id.iv_9 -> checkSelect(findViewById<ImageView>(R.id.iv_9), 8)
                R.id.iv_10 -> checkSelect(findViewById<ImageView>(R.id.iv_10), 9)
                R.id.iv_11 -> checkSelect(findViewById<ImageView>(R.id.iv_11), 10)
                R.id.iv_12 -> checkSelect(findViewById<ImageView>(R.id.iv_12), 11)
                R.id.iv_13 -> checkSelect(findViewById<ImageView>(R.id.iv_13), 12)
                R.id.iv_14 -> checkSelect(findViewById<ImageView>(R.id.iv_14), 13)
                R.id.iv_15 -> checkSelect(findViewById<ImageView>(R.id.iv_15), 14)

                R.id.button_1 -> checkSelect(findViewById<TextView>(R.id.button_1), 0)
                R.id.button_2 -> checkSelect(findViewById<TextView>(R.id.button_2), 1)
                R.id.button_3 -> checkSelect(findViewById<TextView>(R.id.button_3), 2)
                R.id.button_4 -> checkSelect(findViewById<TextView>(R.id.button_4), 3)
                R.id.button_5 -> checkSelect(findViewById<TextView>(R.id.button_5), 4)
                R.id.button_6 -> checkSelect(findViewById<TextView>(R.id.button_6), 5)
                R.id.button_7 -> checkSelect(findViewById<TextView>(R.id.button_7), 6)
                R.id.button_8 -> checkSelect(findViewById<TextView>(R.id.button_8), 7)
                R.id.button_9 -> checkSelect(findViewById<TextView>(R.id.button_9), 8)
                R.id.button_10 -> checkSelect(findViewById<TextView>(R.id.button_10), 9)
                R.id.button_11 -> checkSelect(findViewById<TextView>(R.id.button_11), 10)
                R.id.button_12 -> checkSelect(findViewById<TextView>(R.id.button_12), 11)
                R.id.button_13 -> checkSelect(findViewById<TextView>(R.id.button_13), 12)
                R.id.button_14 -> checkSelect(findViewById<TextView>(R.id.button_14), 13)
                R.id.button_15 -> checkSelect(findViewById<TextView>(R.id.button_15), 14)
            }
    }
}
