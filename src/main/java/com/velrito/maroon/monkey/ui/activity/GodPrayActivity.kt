/*
 * Runs a paged screen of the user's gods, with one page per saved god and a trailing blank UserGod
 * page, and uses GodPrayPresenter to load data, which reports back through the GodPrayView
 * callbacks. loadData asks for the local god list and then, when online, for config, marquee and
 * lantern from the server. The config callback may in turn fetch gods and oblations, which are
 * written to the database together with their update times. A presenter-driven minute tick feeds
 * MinutesIntervalViewModel and a top-of-hour sound, while CurrentLanternViewModel holds the lit
 * lantern until its timer ends and sticky EventBus messages reload data or add a marquee item.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.MyApplication
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Config
import com.velrito.maroon.monkey.bean.MarqueeItem
import com.velrito.maroon.monkey.bean.UserGod
import com.velrito.maroon.monkey.bean.constant.ActivityRequestCode
import com.velrito.maroon.monkey.bean.response.LanternListResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.event.MessageEvent
import com.velrito.maroon.monkey.extend.setOverScrollNever
import com.velrito.maroon.monkey.mvp.presenter.GodPrayPresenter
import com.velrito.maroon.monkey.mvp.view.GodPrayView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.GodPrayFragmentPagerAdapter
import com.velrito.maroon.monkey.ui.adapter.MarqueeAdapter
import com.velrito.maroon.monkey.ui.fragment.GodPrayFragment
import com.velrito.maroon.monkey.ui.viewmodel.CurrentLanternViewModel
import com.velrito.maroon.monkey.ui.viewmodel.MinutesIntervalViewModel
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.SoundPoolManager
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.maroon.monkey.utils.VisitorStore
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_god_pray.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class GodPrayActivity : BaseMvpActivity<GodPrayView, GodPrayPresenter>(), GodPrayView, View.OnClickListener {

    /**
     * Stays null until onLoadMarqueeSuccess gets a non-empty list, and until then event type 2
     * adds nothing.
     */
    private var marqueeAdapter: MarqueeAdapter? = null

    /**
     * Starts with one blank UserGod so the pager has a page before the local list arrives;
     * onLoadUserGodListSuccess replaces it through refreshData.
     */
    private val adapter: GodPrayFragmentPagerAdapter by lazy {
        GodPrayFragmentPagerAdapter(this, arrayListOf(UserGod()))
    }

    private val intervalViewModel: MinutesIntervalViewModel by lazy { ViewModelProviders.of(this).get(MinutesIntervalViewModel::class.java) }

    private val lanternViewModel: CurrentLanternViewModel by lazy { ViewModelProviders.of(this).get(CurrentLanternViewModel::class.java) }

    /**
     * Set only when the slide guide should run; the page callback hides that guide as soon as the
     * user leaves page 0.
     */
    private var firstGodPrayFragment: GodPrayFragment? = null
    /**
     * True between onPause and onResume, and while it is true the hourly sound in onMinuteInterval
     * is skipped.
     */
    private var currentPagePaused = false
    /**
     * Counts ticks received since this activity was created, not minutes of the clock.
     */
    private var minutePassBy = 0L

    override fun initPresenter(): GodPrayPresenter {
        return GodPrayPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_god_pray
    }

    private fun startMinuteInterval() {
        mPresenter?.startMinuteInterval()
    }

    override fun loadData() {
        // The user's gods are stored locally, so they show offline too; the server parts wait.
        mPresenter?.loadUserGodList()
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.text_network_error)
            return
        }
        mPresenter?.loadConfig()
        mPresenter?.loadMarquee()
        mPresenter?.loadLantern()
    }

    override fun initData() {
        // Audio switch
        if (AppPreference.getInstance().isGodAudioSwitchOn()) {
            btn_right_img.setImageResource(R.drawable.ic_sound_on)
            // With the switch on, the sound also plays once each time this screen is set up.
            SoundPoolManager.getInstance().playSoundChanZhong3Times()
        } else {
            btn_right_img.setImageResource(R.drawable.ic_sound_off)
        }
        btn_right_img.visibility = View.VISIBLE

        startMinuteInterval()

        view_pager.setOverScrollNever()

        view_pager.adapter = adapter

        // measure(0, 0) passes UNSPECIFIED specs, so each side bar reports its natural width
        // before any layout pass has run.
        ll_left_action.measure(0, 0)

        ll_right_action.measure(0, 0)

        // Both side bars get the wider width, e.g. 96 and 120 both become 120, so the two bars
        // always match.
        val width = maxOf(ll_right_action.measuredWidth, ll_left_action.measuredWidth)
        ll_left_action.layoutParams.width = width
        ll_right_action.layoutParams.width = width

        // Autoplay stays off here and is switched on in onResume, which also starts the turning.
        marquee_top.isAutoPlay = false
        marquee_top.setOrientation(ViewPager2.ORIENTATION_VERTICAL)

        // The subscriber is sticky, so a MessageEvent posted before this call is delivered as soon
        // as registration happens; onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        btn_back.setOnClickListener { onBackPressed() }
        btn_right_img.setOnClickListener(this)

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reaching any page other than the first stores the slided flag, so later list
                // loads no longer start the guide.
                if (position != 0) {
                    AppPreference.getInstance().setGodListSlided(true)
                    firstGodPrayFragment?.hideGuideSlide()
                }
            }
        })
    }

    override fun onMinuteInterval(result: Long) {
        minutePassBy ++
        intervalViewModel.minutePassBy.value = minutePassBy
        if (AppPreference.getInstance().isGodAudioSwitchOn()) {
            val calendar = Calendar.getInstance()
            val currentMinute = calendar.get(Calendar.MINUTE)
            // Plays only when a tick falls in minute 0 of the hour while the screen is shown, e.g.
            // a tick at 14:00 plays and one at 14:01 does not.
            if (currentMinute == 0 && !currentPagePaused) {
                SoundPoolManager.getInstance().playSoundChanZhong3Times()
            }
        }
    }

    override fun onLoadConfigSuccess(result: Config) {
        MyApplication.getInstance().setConfig(result)
        // Each download gets the server time, which the success callback stores only after the
        // data is saved.
        if (AppPreference.getInstance().isGodUpdateRequired(result.god_updatetime)) {
            mPresenter?.loadGod(result.god_updatetime)
        }
        if (AppPreference.getInstance().isOblationUpdateRequired(result.offering_updatetime)) {
            mPresenter?.loadOblation(result.offering_updatetime)
        }
    }

    override fun onLoadGodSuccess(result: MutableList<God>?, updateTime: Long) {
        // An empty or null result writes nothing and keeps the old update time, so the next config
        // load compares against the old value again.
        if (!result.isNullOrEmpty()) {
            AppDatabase.getInstance()
                .godDao()
                .addGodList(result)

            AppPreference.getInstance().setGodUpdateTime(updateTime)
        }
    }

    override fun onLoadOblationSuccess(result: MutableList<Oblation>?, updateTime: Long) {
        if (!result.isNullOrEmpty()) {
            AppDatabase.getInstance()
                .oblationDao()
                .addOblationList(result)

            AppPreference.getInstance().setOblationUpdateTime(updateTime)
        }
    }

    override fun onLoadLanternSuccess(result: LanternListResponse) {
        val list = result.data.list
        val userLamp = VisitorStore.getUserLamp()
        // Takes the first server lantern whose id equals the stored lamp's lanternId; with no
        // stored lamp nothing matches and the else branch clears the lantern state.
        val lantern = list.firstOrNull { userLamp != null && userLamp.lanternId == it.id.toLong() }
        if (lantern != null) {
            MyApplication.getInstance().setCurrentLanternName(lantern.name)
            lanternViewModel.lantern.value = lantern
            // userLamp is non-null here because a match needs it. Remaining seconds are clamped at
            // zero, e.g. an endTime 90,500 ms ahead gives 90 and an endTime already past gives 0.
            mPresenter?.startLanternTimer(Math.max((userLamp!!.endTime - System.currentTimeMillis()) / 1000, 0L))
        } else {
            MyApplication.getInstance().setCurrentLanternName("")
            lanternViewModel.lantern.value = null
            VisitorStore.setUserLamp(null)
        }
    }

    /**
     * Clears the name, the view model value and the stored lamp, the same way as the no-match
     * branch in onLoadLanternSuccess.
     */
    override fun onLanternTimerFinish() {
        MyApplication.getInstance().setCurrentLanternName("")
        lanternViewModel.lantern.value = null
        VisitorStore.setUserLamp(null)
    }

    override fun onLoadUserGodListSuccess(result: ArrayList<UserGod>) {
        if (result.isNotEmpty()) {
            AppPreference.getInstance().setGuideStep4Clicked(true)
        }
        // The blank item becomes the last page, so an empty list still yields one page.
        result.add(UserGod())
        adapter.refreshData(result)
        // The delay lets the refreshed adapter settle before the pager jumps back to page 0
        // without animation.
        view_pager.postDelayed({ view_pager.setCurrentItem(0, false) }, 200)
        // The limit equals the page count, so every page stays within the offscreen range.
        view_pager.offscreenPageLimit = result.size

        view_pager.postDelayed({
            // Because the blank item was added above, result is never empty here, so whether the
            // guide runs depends on isGodListSlided and on page 0 being a GodPrayFragment.
            firstGodPrayFragment = if (result.isNotEmpty() && !AppPreference.getInstance().isGodListSlided()) {
                adapter.getFragment(0) as? GodPrayFragment
            } else null
            firstGodPrayFragment?.startGuideSlide()
        }, 1000)
    }

    override fun onLoadMarqueeSuccess(result: ArrayList<MarqueeItem>) {
        // An empty list leaves any earlier marquee adapter in place.
        if (result.isNotEmpty()) {
            marqueeAdapter = MarqueeAdapter(this, result)
            marquee_top.adapter = marqueeAdapter
        }
    }

    override fun onFailure(msg: String?) {
        ToastUtils.showShort(R.string.text_server_error)
    }

    override fun onResume() {
        super.onResume()
        if (marquee_top != null) {
            marquee_top.isAutoPlay = true
            marquee_top.startTurning()
        }
        currentPagePaused = false
        // The lantern is reloaded on return only while a lamp is stored, so its name and remaining
        // time are refreshed after the screen was hidden.
        if (VisitorStore.getUserLamp() != null) {
            mPresenter?.loadLantern()
        }
    }

    override fun onPause() {
        super.onPause()
        if (marquee_top != null) {
            marquee_top.stopTurning()
        }
        currentPagePaused = true
        // Stopping all sounds together with the flag above keeps the screen silent while it is
        // hidden.
        SoundPoolManager.getInstance().stopAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for ActivityRequestCode.REQUEST_CODE_PAY_OBLATION are forwarded, and they go
        // to the fragment of the page currently shown.
        if (requestCode == ActivityRequestCode.REQUEST_CODE_PAY_OBLATION) {
            adapter.getFragment(view_pager.currentItem)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Type 1 reruns the whole loadData; type 2 adds the logged-in user's own offering to the
        // marquee; other types are ignored.
        when (event.type) {
            1 -> {
                loadData()
            }
            2 -> {
                if (AppPreference.getInstance().hasUserLogin()) {
                    val user = AppPreference.getInstance().getLoginUser()
                    val godNameAndOblationName = event.message.split(";")
                    val item = MarqueeItem()
                    item.id = Int.MAX_VALUE
                    item.avatar_url = user.getAvatarUrl()
                    item.hasDomain = true
                    item.nickname = user.getNickname()
                    item.god_name = godNameAndOblationName[0]
                    item.offering_name = godNameAndOblationName[1]
                    // The new item is placed three positions after the one on screen, or last in a
                    // shorter list. The id is Int.MAX_VALUE, so it cannot clash with the ids of
                    // server items. The message is expected as "godName;oblationName", and with no
                    // ';' the [1] index throws.
                    val nextPost = minOf(marquee_top.currentPager + 3, marqueeAdapter?.itemCount ?: 0)
                    // E.g. current pager 2 with 10 items gives position 5, while current pager 8
                    // with 10 items gives 10, the end of the list.
                    marqueeAdapter?.addData(item, nextPost)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing every sticky event keeps a new instance of this screen from handling the last
        // MessageEvent again, and it also drops sticky events of other types.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
        SoundPoolManager.getInstance().release()
        // The lantern name kept in MyApplication is cleared when the screen goes away.
        MyApplication.getInstance().setCurrentLanternName("")
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(status_bar).transparentStatusBar().init()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, GodPrayActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // Repeated fast clicks on the same view id are ignored by ClickUtils.
        if (v != null && !ClickUtils.isFastDoubleClick(v.id)) {
            when (v.id) {
                R.id.btn_right_img -> {
                    // Turning the switch off stops the sounds now playing; turning it on plays
                    // nothing until the next top-of-hour tick or the next time the screen is set
                    // up.
                    if (AppPreference.getInstance().isGodAudioSwitchOn()) {
                        SoundPoolManager.getInstance().stopAll()
                        btn_right_img.setImageResource(R.drawable.ic_sound_off)
                        AppPreference.getInstance().setGodAudioSwitch(false)
                        UmengUtils.sendQifuClickSoundSwitcherEvent(this, "音效关闭")
                    } else {
                        btn_right_img.setImageResource(R.drawable.ic_sound_on)
                        AppPreference.getInstance().setGodAudioSwitch(true)
                        UmengUtils.sendQifuClickSoundSwitcherEvent(this, "音效开启")
                    }
                }
            }
        }
    }
}
