/*
 * Runs the home screen's firecracker as a small state machine kept in currentState. It moves from
 * STOP to FIRING when the set-off button is tapped or the dragged fire overlaps the firecracker,
 * then to BANG once bangRunnable runs FIRE_ROPE_MILLIS later, and back to STOP through stopFire. A
 * user stop after the bang shows one of ten red packet fragments at random, and back presses close
 * the drawer or that packet before leaving. loadData starts presenter requests whose MainView
 * callbacks store config, god, offering and category data in preferences and the database, and
 * show the holiday red packet dialogs. Pausing stops the lamp animation and resets any firecracker
 * in progress without a red packet.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.velrito.maroon.monkey.MyApplication
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Category
import com.velrito.maroon.monkey.bean.Config
import com.velrito.maroon.monkey.bean.HolidayRedPacket
import com.velrito.maroon.monkey.bean.constant.FirecrackerState
import com.velrito.maroon.monkey.bean.constant.ReporterType
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.extend.hide
import com.velrito.maroon.monkey.mvp.presenter.MainPresenter
import com.velrito.maroon.monkey.mvp.view.MainView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.dialog.HolidayRedPacketDialog
import com.velrito.maroon.monkey.ui.dialog.HolidayRedPacketOpenDialog
import com.velrito.maroon.monkey.ui.fragment.DrawerFragment
import com.velrito.maroon.monkey.ui.fragment.RedPacketFragment
import com.velrito.maroon.monkey.ui.viewmodel.MainActivityViewModel
import com.velrito.maroon.monkey.ui.viewmodel.UserViewModel
import com.velrito.maroon.monkey.ui.widget.FirecrackerBangView
import com.velrito.maroon.monkey.ui.widget.WildFireView
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.FrameAnimManager
import com.velrito.maroon.monkey.utils.SkinUtils
import com.velrito.maroon.monkey.utils.SoundPoolManager
import com.velrito.maroon.monkey.utils.UmengUtils

/**
 * 放鞭炮首页：点燃引线、鞭炮炸响、红包，入口到祈福、商城与抽屉
 */
class MainActivity : BaseMvpActivity<MainView, MainPresenter>(), MainView, View.OnClickListener {

    /**
     * Screen height over width; 2.0 or more picks the taller art.
     */
    val screenRatio: Double by lazy(ScreenRatioProvider)

    val spotlightTargets: ArrayList<Target> by lazy { SpotlightTargetsLambda(this).invoke() }

    val spotlight: Spotlight by lazy(SpotlightProvider(this))

    /**
     * While true, back presses are ignored and touches are not forwarded to the fire view, so back
     * can't leave the guide and a drag can't interrupt it.
     */
    var hasGuideStarted = false

    /**
     * A FirecrackerState value.
     */
    var currentState = FirecrackerState.STOP

    /**
     * Started by startFire and stopped by both bang and stopFire, so it plays only while the fuse
     * burns.
     */
    private val fireRopeAnim: FrameAnimManager.FramesSequenceAnimation by lazy(FireRopeAnimProvider(this))

    /**
     * Runs only between onResume and onPause.
     */
    private val lampFireAnim: FrameAnimManager.FramesSequenceAnimation by lazy(LampFireAnimProvider(this))

    private val drawerFragment by lazy { DrawerFragment() }

    /**
     * One lazily made fragment for each number of red packets, 1 to 10.
     */
    private val redPacketFragments = arrayOf(
        lazy(OneRedPacketFragmentProvider), lazy { TwoRedPacketFragmentLambda.invoke() }, lazy { ThreeRedPacketFragmentLambda.invoke() },
        lazy(FourRedPacketFragmentProvider), lazy(FiveRedPacketFragmentProvider), lazy(SixRedPacketFragmentProvider),
        lazy(SevenRedPacketFragmentProvider), lazy(EightRedPacketFragmentProvider), lazy(NineRedPacketFragmentProvider),
        lazy { TenRedPacketFragmentLambda.invoke() }
    )

    /**
     * The red packet fragment last shown; showRedPacket hides it when a different one is picked,
     * and a back press hides it through the view model.
     */
    private var redPacketFragment: RedPacketFragment? = null

    /**
     * Kept from the load so the opened dialog can show its second image after the open request
     * succeeds.
     */
    private var holidayRedPacket: HolidayRedPacket? = null

    /**
     * Activity-scoped; its isRedPacketVisible is set by showRedPacket and read by onBackPressed to
     * decide whether back closes a red packet.
     */
    private val viewModel: MainActivityViewModel by lazy {
        ViewModelProviders.of(this).get(MainActivityViewModel::class.java)
    }

    /**
     * Its user is refreshed from the stored login user after a successful login.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    // The fuse burns this long before the firecracker goes off.
    private val bangRunnable = Runnable { bang() }

    override fun getLayoutId(): Int = R.layout.fireccracker_lib_activity_main

    override fun initPresenter(): MainPresenter = MainPresenter(this)

    /**
     * Sets the resting image, attaches the drawer fragment and defers the guide until layout is
     * done.
     */
    override fun initData() {
        findViewById<ImageView>(R.id.iv_firecracker).setImageResource(firecrackerImage(false))
        // commitNow runs the transaction at once, so the fragment is already added when the next
        // line hands it the drawer layout.
        supportFragmentManager.beginTransaction().replace(R.id.fl_drawer_fragment, drawerFragment).commitNow()
        drawerFragment.setDrawerLayout(findViewById(R.id.drawer_layout))
        // The guide reads the buttons' window positions, so it is built on the first pre-draw.
        val decorView = window.decorView
        // The listener removes itself after its first call, so the runnable runs only on the first
        // pre-draw.
        OneShotPreDrawListener.add(decorView, ShowGuidePreDrawRunnable(decorView, this))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.btn_set_off).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_pray).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_market).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_more).setOnClickListener(this)
        // A fire dragged onto the firecracker lights its fuse.
        findViewById<WildFireView>(R.id.iv_wild_fire).setActionListener {
            // Only a resting firecracker can be lit, so a drag during the fuse or the bang does
            // not restart it.
            if (currentState == FirecrackerState.STOP && isOver(R.id.iv_wild_fire, R.id.iv_firecracker)) {
                startFire()
            }
        }
    }

    /**
     * Offline nothing is requested; otherwise the requests run independently and each result
     * arrives in its own on...Success callback below.
     */
    override fun loadData() {
        if (!NetworkUtils.isConnected()) {
            return
        }
        mPresenter?.register()
        mPresenter?.loadConfig()
        mPresenter?.loadCategory()
        // While the guide still has steps to show, the holiday red packet waits for it.
        val pref = AppPreference.getInstance()
        if (pref.isGuideStepSkipped || (pref.isGuideStep1Clicked && pref.isGuideStep2Clicked)) {
            loadHolidayRedPacket()
        }
    }

    /**
     * Requests only when connected; the result comes back in onLoadHolidayRedPacketSuccess.
     */
    fun loadHolidayRedPacket() {
        if (NetworkUtils.isConnected()) {
            mPresenter?.loadHolidayRedPacket()
        }
    }

    override fun onResume() {
        super.onResume()
        SkinUtils.restoreDefaultSkinCheck()
        lampFireAnim.start()
    }

    override fun onPause() {
        super.onPause()
        lampFireAnim.stop()
        // Leaving the screen mid-fuse or mid-bang cancels the pending bang and silences it; byUser
        // stays false, so no red packet appears.
        if (currentState != FirecrackerState.STOP) {
            stopFire()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A long press anywhere brings up the fire, which then follows the finger.
        if (currentState == FirecrackerState.STOP && !hasGuideStarted) {
            findViewById<WildFireView>(R.id.iv_wild_fire).dispatchEvent(ev)
        }
        // The event is always passed on, so buttons still get their clicks while the fire follows
        // the finger.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Order matters: the guide blocks back entirely, an open drawer is closed first, then a
     * visible red packet is hidden, and only then does the activity handle back itself.
     */
    override fun onBackPressed() {
        if (hasGuideStarted) {
            return
        }
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (viewModel.isRedPacketVisible.value == true) {
            redPacketFragment?.hide(viewModel)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Repeated fast taps on the same button are dropped, so one burst of taps can't light and
        // stop the firecracker at once.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            R.id.btn_set_off -> {
                // The label is picked before the state changes, so it names the action about to
                // run.
                UmengUtils.sendHomeClickFireEvent(this, if (currentState == FirecrackerState.STOP) "点燃" else "停止")
                // stopFire(true) marks a user stop, which yields a red packet if the firecracker
                // had already gone off.
                if (currentState == FirecrackerState.STOP) startFire() else stopFire(true)
            }
            R.id.btn_pray -> {
                UmengUtils.sendHomeClickQifuEvent(this)
                GodPrayActivity.startActivity(this)
            }
            R.id.btn_market -> {
                UmengUtils.sendHomeClickMarketEvent(this)
                startActivity(MarketActivity.newIntent(this))
            }
            R.id.btn_more -> {
                UmengUtils.sendHomeClickMoreEvent(this)
                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * Picks art by screen shape and bang state; for example a 2340 by 1080 screen gives a ratio of
     * about 2.17, so a bang takes the first branch, while a 1920 by 1080 screen (about 1.78) falls
     * to the last two branches.
     */
    private fun firecrackerImage(bang: Boolean): Int = when {
        screenRatio >= 2.0 && bang -> R.drawable.ic_main_firecracker_bang_14402880
        screenRatio >= 2.0 -> R.drawable.ic_main_firecracker_normal_14402880
        bang -> R.drawable.ic_main_firecracker_bang_14402560
        else -> R.drawable.ic_main_firecracker_normal_14402560
    }

    /**
     * Compares both views in screen coordinates, each rectangle built from its top-left corner
     * plus width and height; Rect.intersects needs a real overlap, so a 100-pixel-wide view at x 0
     * and a target starting at x 100 only touch and give false.
     */
    private fun isOver(viewId: Int, targetId: Int): Boolean {
        val a = IntArray(2)
        val b = IntArray(2)
        val view = findViewById<View>(viewId)
        val target = findViewById<View>(targetId)
        view.getLocationOnScreen(a)
        target.getLocationOnScreen(b)
        return Rect.intersects(
            Rect(a[0], a[1], a[0] + view.width, a[1] + view.height),
            Rect(b[0], b[1], b[0] + target.width, b[1] + target.height)
        )
    }

    /**
     * Lights the fuse; the firecracker goes off once it has burnt down.
     */
    private fun startFire() {
        // Set first so touch forwarding and the drag listener stop treating the firecracker as
        // lightable at once.
        currentState = FirecrackerState.FIRING
        findViewById<WildFireView>(R.id.iv_wild_fire).cancel()
        findViewById<ImageView>(R.id.btn_set_off).setImageResource(R.drawable.ic_main_stop_normal)
        fireRopeAnim.start()
        SoundPoolManager.getInstance().playSoundFireRope()
        StartFireRunnable.run()
        // The same bangRunnable instance is posted here and removed in stopFire, which is how a
        // stop within the 1000 ms fuse cancels the bang.
        findViewById<ImageView>(R.id.iv_fire_rope).postDelayed(bangRunnable, FIRE_ROPE_MILLIS)
    }

    /**
     * Leaves the state at BANG; only stopFire returns it to STOP.
     */
    private fun bang() {
        currentState = FirecrackerState.BANG
        fireRopeAnim.stop()
        findViewById<ImageView>(R.id.iv_firecracker).setImageResource(firecrackerImage(true))
        findViewById<FirecrackerBangView>(R.id.bang_view).start()
        SoundPoolManager.getInstance().playSoundBang()
    }

    /**
     * Puts the firecracker back; stopped by the user after it went off, it leaves red packets.
     */
    private fun stopFire(byUser: Boolean = false) {
        // Read before the reset, since the red packet depends on whether the firecracker had gone
        // off.
        val banged = currentState == FirecrackerState.BANG
        currentState = FirecrackerState.STOP
        findViewById<ImageView>(R.id.iv_fire_rope).removeCallbacks(bangRunnable)
        fireRopeAnim.stop()
        findViewById<FirecrackerBangView>(R.id.bang_view).stop()
        SoundPoolManager.getInstance().stopAll()
        findViewById<ImageView>(R.id.iv_fire_rope).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_firecracker).setImageResource(firecrackerImage(false))
        findViewById<ImageView>(R.id.btn_set_off).setImageResource(R.drawable.ic_main_set_off_normal)
        // Both are needed: a stop during the fuse, or one caused by onPause, shows nothing.
        if (byUser && banged) {
            showRedPacket()
        }
    }

    /**
     * Picks one of the ten lazies at random, creating its fragment on first use, and shows it in
     * fl_red_packet_fragment in place of any earlier one.
     */
    private fun showRedPacket() {
        val fragment = redPacketFragments.random().value
        val transaction = supportFragmentManager.beginTransaction()
        // The takeIf keeps a fragment picked twice in a row from being hidden and shown in one
        // transaction.
        redPacketFragment?.takeIf { it != fragment }?.let { transaction.hide(it) }
        // A fragment is added only once; later picks just show it again.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fl_red_packet_fragment, fragment)
        transaction.commit()
        redPacketFragment = fragment
        viewModel.isRedPacketVisible.value = true
        SoundPoolManager.getInstance().playSoundFirework()
    }

    /**
     * The register report is posted until onReporterSuccess records it, so a failed post is tried
     * again on a later login.
     */
    override fun onLoginSuccess(result: AppUserInfo) {
        userViewModel.user.value = AppPreference.getInstance().loginUser
        ToastUtils.showShort("登录成功")
        if (!AppPreference.getInstance().reporterRegisterSaved && NetworkUtils.isConnected()) {
            mPresenter?.postReporter(ReporterType.TYPE_REGISTER)
        }
    }

    /**
     * The config is kept app-wide; god and offering lists are fetched only when preferences find
     * their update time stale, with the server's time passed along for saving.
     */
    override fun onLoadConfigSuccess(result: Config) {
        MyApplication.getInstance().setConfig(result)
        if (AppPreference.getInstance().isGodUpdateRequired(result.god_updatetime)) {
            mPresenter?.loadGod(result.god_updatetime)
        }
        if (AppPreference.getInstance().isOblationUpdateRequired(result.offering_updatetime)) {
            mPresenter?.loadOblation(result.offering_updatetime)
        }
    }

    override fun onLoadOblationSuccess(result: List<Oblation>?, updateTime: Long) {
        // A null or empty list stores nothing and leaves the saved update time as it was.
        if (!result.isNullOrEmpty()) {
            AppDatabase.getInstance().oblationDao().addOblationList(result)
            AppPreference.getInstance().setOblationUpdateTime(updateTime)
        }
    }

    override fun onLoadGodSuccess(result: List<God>?, updateTime: Long) {
        // Same rule as the offerings: the time is saved only after the list is written.
        if (!result.isNullOrEmpty()) {
            AppDatabase.getInstance().godDao().addGodList(result)
            AppPreference.getInstance().setGodUpdateTime(updateTime)
        }
    }

    /**
     * Kept for the market's category tabs.
     */
    override fun onLoadCategorySuccess(result: List<Category>?) {
        if (!result.isNullOrEmpty()) {
            // Stored as one JSON string made with the application's Gson.
            AppPreference.getInstance().setCategoryCache(MyApplication.getInstance().gson.toJson(result))
        }
    }

    /**
     * Shown once a day at most: closing it keeps it away until tomorrow.
     */
    override fun onLoadHolidayRedPacketSuccess(result: HolidayRedPacket) {
        if (TimeUtils.isToday(AppPreference.getInstance().holidayRedPacketCloseDayTime)) {
            return
        }
        // Kept so onOpenHolidayRedPacketSuccess can show img_url2.
        holidayRedPacket = result
        HolidayRedPacketDialog(this, result.img_url1, object : HolidayRedPacketDialog.ActionListener {
            override fun onClickShareWechatCircle() {
                UmengUtils.sendHolidayRedPacketShareGuideEvent(this@MainActivity, "朋友圈")
                // Both share buttons only log a different label before the same open request.
                openHolidayRedPacket()
            }

            override fun onClickShareQzone() {
                UmengUtils.sendHolidayRedPacketShareGuideEvent(this@MainActivity, "QQ空间")
                openHolidayRedPacket()
            }

            override fun onClickClose() {
                // This stamp is what the isToday check above reads on the next load.
                AppPreference.getInstance().holidayRedPacketCloseDayTime = System.currentTimeMillis()
            }
        }).show()
    }

    private fun openHolidayRedPacket() {
        // Without a logged-in user the tap does nothing.
        val loginUser = AppPreference.getInstance().loginUser ?: return
        mPresenter?.openHolidayRedPacket(loginUser.unionId)
    }

    override fun onOpenHolidayRedPacketSuccess() {
        HolidayRedPacketOpenDialog(this, holidayRedPacket?.img_url2, object : HolidayRedPacketOpenDialog.ActionListener {
            override fun onClickPray() {
                GodPrayActivity.startActivity(this@MainActivity)
            }

            override fun onClickNotice() {
                // Opens the system notification settings page for this app's package.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }

            override fun onClickClose() {
            }
        }).show()
    }

    override fun onOpenHolidayRedPacketDuplication() {
        ToastUtils.showShort("节日红包已领取")
    }

    override fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo) {
        // Only a register report sets the saved flag; the channel is stored from every report.
        if (reporterType == ReporterType.TYPE_REGISTER) {
            AppPreference.getInstance().reporterRegisterSaved = true
        }
        AppPreference.getInstance().channel = channelInfo.channel
        AppPreference.getInstance().channelName = channelInfo.channelName
    }

    override fun onFailure(msg: String?) {
    }

    companion object {
        /**
         * Fuse length in milliseconds before bang runs.
         */
        private const val FIRE_ROPE_MILLIS = 1000L
    }
}
