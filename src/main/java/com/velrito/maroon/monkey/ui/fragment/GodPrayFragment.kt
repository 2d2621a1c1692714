/*
 * Shows the altar page for one god passed in the arguments, with five kinds of offerings (incense,
 * candles, fruit, flowers, water) that stay active until their time runs out. A presenter loads
 * the god detail and offering list. Each offering's end time is compared with a minute count
 * shared through an activity-scoped ViewModel, and the altar draws each slot as active or expired.
 * Tapping a slot opens an offering dialog: a logged-in user goes to the pay screen, while a
 * visitor's offering is stored locally. After each serve the page reloads and may offer a
 * reward-video doubling dialog. Animations start while offerings are active, stop in onPause and
 * restart in onResume, and both observers are removed in onDestroy.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Lantern
import com.velrito.maroon.monkey.bean.MeritsDoubling
import com.velrito.maroon.monkey.bean.UserGod
import com.velrito.maroon.monkey.bean.UserGodOblation
import com.velrito.maroon.monkey.bean.constant.ActivityRequestCode
import com.velrito.maroon.monkey.bean.response.UserGodDetailResponse
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.event.MessageEvent
import com.velrito.maroon.monkey.extend.setEmptyToZero
import com.velrito.maroon.monkey.mvp.presenter.GodPrayTablePresenter
import com.velrito.maroon.monkey.mvp.view.GodPrayTableView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.activity.GodDetailActivity
import com.velrito.maroon.monkey.ui.activity.GodShrineActivity
import com.velrito.maroon.monkey.ui.activity.LanternActivity
import com.velrito.maroon.monkey.ui.activity.MeritsRankListActivity
import com.velrito.maroon.monkey.ui.activity.PayOblationActivity
import com.velrito.maroon.monkey.ui.dialog.MeritsDoublingDialog
import com.velrito.maroon.monkey.ui.dialog.OblationDialog
import com.velrito.maroon.monkey.ui.viewmodel.CurrentLanternViewModel
import com.velrito.maroon.monkey.ui.viewmodel.MinutesIntervalViewModel
import com.velrito.maroon.monkey.ui.widget.GuideSlideView
import com.velrito.maroon.monkey.utils.BitmapUtils
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.FrameAnimManager
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.SoundPoolManager
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.maroon.monkey.utils.VisitorStore
import com.takusemba.spotlight.Spotlight
import com.velrito.standin.RewardVideoAd
import org.greenrobot.eventbus.EventBus

class GodPrayFragment : BasePager2MvpFragment<GodPrayTableView, GodPrayTablePresenter>(), GodPrayTableView, View.OnClickListener {

    /**
     * The five flags say whether each offering type is still active. setupGodOblations sets them,
     * and showGodLightAnim reads them, so any single true flag keeps the god's light running.
     */
    internal var hasOblationCandle = false
    internal var hasOblationFruit = false
    internal var hasOblationFlower = false
    internal var hasOblationWater = false
    internal var hasOblationIncense = false

    /**
     * Each end time holds what getDurationMinutes returned for that type, in the same unit as the
     * minutePassBy count. A type stays active while its end time is greater than that count.
     */
    internal var oblationCandleEndTime: Long = 0
    internal var oblationFruitEndTime: Long = 0
    internal var oblationFlowerEndTime: Long = 0
    internal var oblationWaterEndTime: Long = 0
    internal var oblationIncenseEndTime: Long = 0

    /**
     * showGuide reads this flag before starting the spotlight. This class only reads it.
     */
    internal var hasGuideStarted = false

    /**
     * showGodLightAnim starts the light only once this is true. The image callback in initData
     * also calls showGodLightAnim, so the light starts when the last of the image or the offering
     * list arrives.
     */
    private var godImageReady = false

    /**
     * Scoped to the host activity, so every fragment of that activity reads the same minute count.
     * All expiry checks on this page compare against its minutePassBy.
     */
    private val intervalViewModel : MinutesIntervalViewModel by lazy {
        ViewModelProviders.of(this.requireActivity()).get(MinutesIntervalViewModel::class.java)
    }

    /**
     * Also activity-scoped. Its lantern value feeds lanternObserver.
     */
    private val lanternViewModel: CurrentLanternViewModel by lazy {
        ViewModelProviders.of(this.requireActivity()).get(CurrentLanternViewModel::class.java)
    }

    /**
     * Set from the detail response. Taps on the god image do nothing until it arrives.
     */
    private var godDetail: God? = null
    /**
     * Offering list from the last detail load, with expire times already converted. onResume
     * replays it, and getOblationList matches dialog items against it.
     */
    private var godOblationList: List<UserGodOblation>? = null

    private var oblationIncensePosition = -1//serve incense position from 0 to 7

    /**
     * Reward-video state. preLoadVideoAd resets all five fields before each doubling dialog.
     * loadAd counts failures. execWatchVideoClick records the click and the offering id that
     * serveOblationForFree sends.
     */
    private var isVideoAdShutdown = false
    private var isWatchVideoAdClicked = false
    private var videoAdFailedCount = 0
    private var rewardVerify = false
    private var clickedFreeOblationId: Long = 0

    /**
     * Holds the open dialog, or null once it is dismissed.
     */
    internal var oblationDialog: OblationDialog? = null

    private var guideOblationPayClick = false//新手引导，首次点击支付按钮
    private var guideOblationFreeClick = false//新手引导，首次点击免费按钮

    /**
     * The offering picked last in the dialog. onActivityResult, refreshOblations and the doubling
     * flow all read it, and onDestroy clears it.
     */
    private var servedOblation: Oblation? = null
    /**
     * Read from the arguments set by getInstance. The cast throws if the entry is missing, which
     * is why initData returns early when there are no arguments.
     */
    private val godRough: UserGod by lazy {
        arguments?.getSerializable(EXTRA_GOD_ITEM) as UserGod
    }
    /**
     * Bundle.getInt gives 0 when the key is absent. A fragment built without a position therefore
     * acts as position 0, the page that shows the guide when its list is empty.
     */
    private val godRoughPosition : Int? by lazy {
        arguments?.getInt(EXTRA_GOD_ITEM_POSITION)
    }

    /**
     * Built lazily by factories. Per the start methods below, index 0 drives the left candle flame
     * and index 1 the right.
     */
    private val candleFireAnim : Array<FrameAnimManager.FramesSequenceAnimation> by lazy(CandleFireAnimFactory(this))

    private val incenseSmokeAnim : FrameAnimManager.FramesSequenceAnimation by lazy(IncenseSmokeAnimFactory(this))

    /**
     * Looped frame animation on the lantern button. startLanternTwinkleAnim and
     * stopLanternTwinkleAnim keep a view tag in step with it, so it is never started twice.
     */
    private val lanternTwinkleAnim : FrameAnimManager.FramesSequenceAnimation by lazy {
        val frameAnim = FrameAnimManager.getInstance(R.array.lantern_twinkle, 2)
                .createAnim(this.requireView().findViewById(R.id.btn_lantern))
        frameAnim.repeat = true
        frameAnim
    }

    //每分钟刷新供品状态
    private val intervalObserver : Observer<Long> by lazy(IntervalObserverFactory(this))

    //未点灯时灯笼入口闪烁
    private val lanternObserver : Observer<Lantern?> by lazy(LanternObserverFactory(this))

    /**
     * The Lazy object is kept on its own so onDestroy can ask isInitialized without forcing the
     * targets to be built.
     */
    private val spotlightTargetsLazy = lazy(SpotlightTargetsFactory(this))
    internal val spotlightTargets : ArrayList<com.takusemba.spotlight.Target> by spotlightTargetsLazy

    internal val spotlight : Spotlight by lazy(SpotlightFactory(this))

    override fun getLayoutId(): Int {
        return R.layout.fragment_pray_god
    }

    override fun initPresenter(): GodPrayTablePresenter {
        return GodPrayTablePresenter(this)
    }

    /**
     * Asks the presenter for this god's detail, which comes back in onLoadUserGodDetailSuccess.
     * refreshOblations calls this again after every serve.
     */
    override fun loadData() {
        mPresenter?.loadUserGodDetail(godRough.god_id)
    }

    /**
     * Applies an offering list to the altar. For each offering it records the end time and
     * compares it with the current minute count. An active offering gets its image loaded and its
     * animation started. An expired one has its slot reset to the base image, its animation
     * stopped and its entry dropped from VisitorStore. Types outside these five are skipped. A
     * null or empty list returns before showGodLightAnim, so the light keeps its previous state.
     */
    private fun setupGodOblations(dataList: List<UserGodOblation>?) {
        if (dataList.isNullOrEmpty()) return

        dataList.forEach { oblation ->
            val duration: Long = oblation.getDurationMinutes()
            when (oblation.offering_type_id) {
                Oblation.TYPE_INCENSE -> {
                    oblationIncenseEndTime = duration
                    // minutePassBy must already hold a value here, or the !! throws. Example: end
                    // time 30 with 12 minutes passed gives true; with 30 passed it gives false and
                    // the slot resets.
                    hasOblationIncense = (oblationIncenseEndTime > intervalViewModel.minutePassBy.value!!)
                    if (hasOblationIncense) {
                        // The listener returns false, so Glide also delivers the bitmap to the
                        // view. The smoke starts only once the image is ready.
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_incense), R.drawable.ic_oblation_incense_base, oblation.offering_img, object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                requireView().findViewById<ImageView>(R.id.iv_oblation_incense)?.setImageBitmap(resource)
                                startIncenseSmokeAnim()
                                return false
                            }
                        })
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_oblation_incense)?.setImageResource(R.drawable.ic_oblation_incense_base)
                        requireView().findViewById<ImageView>(R.id.iv_oblation_incense_smoke)?.visibility = View.INVISIBLE
                        stopIncenseSmokeAnim()

                        // Removing the expired offering from the local store keeps it from being
                        // shown again for a visitor.
                        VisitorStore.removeGodOblation(godRough.god_id, oblation.offering_id)
                    }
                }
                Oblation.TYPE_CANDLE -> {
                    oblationCandleEndTime = duration
                    hasOblationCandle = oblationCandleEndTime > intervalViewModel.minutePassBy.value!!

                    if (hasOblationCandle) {
                        // Both candles load the same image. The right one is mirrored with
                        // reverseByHorizontal, and each side starts its own flame when its image
                        // is ready.
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_candle_left), R.drawable.ic_oblation_candle_base, oblation.offering_img, object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                requireView().findViewById<ImageView>(R.id.iv_oblation_candle_left)?.setImageBitmap(resource)
                                startCandleFireAnimLeft()
                                return false
                            }
                        })
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_candle_right), R.drawable.ic_oblation_candle_base, oblation.offering_img, object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                requireView().findViewById<ImageView>(R.id.iv_oblation_candle_right)?.setImageBitmap(BitmapUtils.reverseByHorizontal(resource))
                                startCandleFireAnimRight()
                                return false
                            }
                        })
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_oblation_candle_left)?.setImageResource(R.drawable.ic_oblation_candle_base)
                        requireView().findViewById<ImageView>(R.id.iv_oblation_candle_right)?.setImageResource(R.drawable.ic_oblation_candle_base)
                        requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_left)?.visibility = View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_right)?.visibility = View.INVISIBLE
                        stopCandleFireAnim()

                        VisitorStore.removeGodOblation(godRough.god_id, oblation.offering_id)
                    }
                }
                Oblation.TYPE_FRUIT -> {
                    oblationFruitEndTime = duration
                    hasOblationFruit = oblationFruitEndTime > intervalViewModel.minutePassBy.value!!
                    if (hasOblationFruit) {
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_fruit_left), R.drawable.ic_oblation_fruit_base, oblation.offering_img)
                        // Returning true from onResourceReady tells Glide the listener has handled
                        // the result, so the mirrored bitmap set here is not replaced. Returning
                        // true from onLoadFailed likewise skips Glide's own failure handling on
                        // the view.
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_fruit_right), R.drawable.ic_oblation_fruit_base, oblation.offering_img, object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return true
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_right)?.setImageBitmap(BitmapUtils.reverseByHorizontal(resource))
                                return true
                            }
                        })

                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_left)?.setImageResource(R.drawable.ic_oblation_fruit_base)
                        requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_right)?.setImageResource(R.drawable.ic_oblation_fruit_base)
                        VisitorStore.removeGodOblation(godRough.god_id, oblation.offering_id)
                    }
                }
                Oblation.TYPE_FLOWER -> {
                    oblationFlowerEndTime = duration
                    hasOblationFlower = oblationFlowerEndTime > intervalViewModel.minutePassBy.value!!
                    if (hasOblationFlower) {
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_flower_left), R.drawable.ic_oblation_flower_base, oblation.offering_img)
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_flower_right), R.drawable.ic_oblation_flower_base, oblation.offering_img, object : RequestListener<Bitmap> {
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                requireView().findViewById<ImageView>(R.id.iv_oblation_flower_right)?.setImageBitmap(BitmapUtils.reverseByHorizontal(resource))
                                return true
                            }
                        })
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_oblation_flower_left)?.setImageResource(R.drawable.ic_oblation_flower_base)
                        requireView().findViewById<ImageView>(R.id.iv_oblation_flower_right)?.setImageResource(R.drawable.ic_oblation_flower_base)
                        VisitorStore.removeGodOblation(godRough.god_id, oblation.offering_id)
                    }
                }
                Oblation.TYPE_WATER -> {
                    oblationWaterEndTime = duration
                    hasOblationWater = oblationWaterEndTime > intervalViewModel.minutePassBy.value!!
                    if (hasOblationWater) {
                        // Water has one slot and no animation, so it needs no listener.
                        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_oblation_water), R.drawable.ic_oblation_water_base, oblation.offering_img)
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_oblation_water)?.setImageResource(R.drawable.ic_oblation_water_base)
                        VisitorStore.removeGodOblation(godRough.god_id, oblation.offering_id)
                    }
                }
            }
        }
        // Runs after every offering is processed, so the light reflects the combined flags.
        showGodLightAnim()
    }

    /**
     * Starts the light when any offering is active and the god image has loaded. With none active,
     * it stops and hides the light. If offerings are active but the image is still loading,
     * nothing happens here; the image callback calls back in later.
     */
    private fun showGodLightAnim() {
        if (hasOblationIncense || hasOblationFlower || hasOblationCandle || hasOblationFruit || hasOblationWater) {
            if (godImageReady) {
                startGodLightAnim()
            }
        }else{
            stopGodLightAnim()
            requireView().findViewById<ImageView>(R.id.iv_god_golden_light)?.visibility = View.INVISIBLE
        }
    }

    override fun initData() {

        // Without arguments, godRough cannot be read, so nothing is set up.
        if (arguments == null) return

        // Both entries are hidden on this page for every god type.
        requireView().findViewById<ImageView>(R.id.btn_rank_list).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.btn_draw_tag).visibility = View.GONE

        // Only God.TYPE_TAOISM and God.TYPE_BUDDHISM change the background. Other types keep the
        // layout default.
        when (godRough.god_type) {
            God.TYPE_TAOISM -> {
                requireView().findViewById<ImageView>(R.id.ic_god_background).setImageResource(R.drawable.ic_god_bg_taoism)
            }
            God.TYPE_BUDDHISM -> {
                requireView().findViewById<ImageView>(R.id.ic_god_background).setImageResource(R.drawable.ic_god_bg_buddhism)
            }
        }

        // The placeholder shows until the god image loads. Success marks godImageReady and
        // rechecks the light; a failed load leaves the light off.
        GlideUtils.showImageFitCenter(activity, requireView().findViewById(R.id.iv_god), R.drawable.ic_place_holder_god_pray, godRough.god_img_url, object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                if (resource != null) {
                    godImageReady = true
                    showGodLightAnim()
                }
                return false
            }
        })
    }

    override fun initListener() {
        //静态监听
        requireView().findViewById<ImageView>(R.id.iv_god).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btn_lantern).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btn_rank_list).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.iv_oblation_flower_left).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_oblation_candle_left).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_oblation_incense).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_oblation_candle_right).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_oblation_flower_right).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_left).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_oblation_water).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_right).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.btn_taoism_figure).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btn_pray).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_buddhism_figure).setOnClickListener(this)

        //动态监听
        intervalViewModel.minutePassBy.observe(this.requireActivity(), intervalObserver)
        // Both observers use the activity as lifecycle owner, so they can outlive this fragment;
        // onDestroy removes them by hand.
        lanternViewModel.lantern.observe(this.requireActivity(), lanternObserver)
    }

    /**
     * Stores the detail and list, turns each offering's stored expire_time into an expiry
     * timestamp, then redraws the altar.
     */
    override fun onLoadUserGodDetailSuccess(result: UserGodDetailResponse) {
        godDetail = result.data.god
        godOblationList = result.data.offering_list

        if (!godOblationList.isNullOrEmpty()) {
            godOblationList?.forEach {
                //持久化持续时间还原为到期时间
                val expireTimeStamp:Long = it.expire_time + (intervalViewModel.minutePassBy.value.setEmptyToZero()*60000)
                // Example: expire_time 1,800,000 with 5 minutes counted becomes 1,800,000 + 5 ×
                // 60,000 = 2,100,000. The list items are changed in place.
                it.setExpire_time(expireTimeStamp)
            }
        } else if (godRoughPosition == 0) {
            // Only the page at position 0 with no offerings starts the guide, posted 300 ms later
            // on the decor view.
            activity?.window?.decorView?.postDelayed({ showGuideLazy() }, 300)
        }
        setupGodOblations(godOblationList)
    }

    /**
     * Presenter callback after a free serve. It closes out the guide event once, sends the serve
     * event, reloads, and may check for doubling.
     */
    override fun onServeOblationForFreeSuccess() {
        if (guideOblationFreeClick) {
            UmengUtils.sendGuideEvent(activity, "选择免费并成功上香")
            guideOblationFreeClick = false
        }
        sendServeIncenseSuccessEvent()
        refreshOblations()
        servedOblation?.takeIf { it.isFreeGettable }?.let {
            // The doubling check needs a free-gettable offering, a logged-in user, and fewer than
            // two dialog closes counted for today. Once the count reaches 2, later serves skip the
            // check.
            if (AppPreference.getInstance().getTodayMeritsDoublingCloseCount() < 2
                    && AppPreference.getInstance().hasUserLogin()) {
                val loginUser = AppPreference.getInstance().getLoginUser()
                mPresenter?.checkMeritsDoubling(loginUser.getUnionId(), servedOblation!!.id)
            }
        }
    }

    /**
     * Only reward 0 or 1 opens the doubling dialog; any other value is ignored. Each of the two
     * rewards sends its own analytics label for show, watch and close.
     */
    override fun onCheckMeritsDoublingSuccess(result: MeritsDoubling) {
        when (result.reward) {
            0, 1 -> {
                val dialog = MeritsDoublingDialog(activity, result, object : MeritsDoublingDialog.ActionListener {
                    override fun onWatchVideo() {
                        // Starts the watch flow for the offering served last. servedOblation must
                        // still be set, which holds until onDestroy.
                        execWatchVideoClick(servedOblation!!.id)
                        when (result.reward) {
                            0 -> UmengUtils.sendQifuClickFanbeiEvent(activity, "点击翻3倍")
                            1 -> UmengUtils.sendQifuClickFanbeiEvent(activity, "点击翻10倍")
                        }
                    }

                    override fun onClose() {
                        when (result.reward) {
                            0 -> UmengUtils.sendQifuClickFanbeiEvent(activity, "点击关闭3倍")
                            1 -> UmengUtils.sendQifuClickFanbeiEvent(activity, "点击关闭10倍")
                        }
                        // Each close raises the count that gates the check in
                        // onServeOblationForFreeSuccess and onActivityResult.
                        AppPreference.getInstance().addTodayMeritsDoublingCloseCount()
                    }
                })
                // The video ad starts loading when the dialog appears, and only for a
                // free-gettable offering. This way execWatchVideoClick has load state to read.
                dialog.setOnShowListener(DialogInterface.OnShowListener {
                    if (servedOblation!!.isFreeGettable) {
                        preLoadVideoAd()
                    }
                    when (result.reward) {
                        0 -> UmengUtils.sendQifuClickFanbeiEvent(activity, "翻3倍弹窗曝光")
                        1 -> UmengUtils.sendQifuClickFanbeiEvent(activity, "翻10倍弹窗曝光")
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Maps the incense position 0 to 7 to a label. Only a position in that range sends the event
     * and resets the position to -1; any other value does nothing.
     */
    private fun sendServeIncenseSuccessEvent() {
        val event = when (oblationIncensePosition) {
            0 -> "供奉成功供品1"
            1 -> "供奉成功供品2"
            2 -> "供奉成功供品3"
            3 -> "供奉成功供品4"
            4 -> "供奉成功供品5"
            5 -> "供奉成功供品6"
            6 -> "供奉成功供品7"
            7 -> "供奉成功供品8"
            else -> ""
        }
        if (!TextUtils.isEmpty(event)) {
            oblationIncensePosition = -1
            UmengUtils.sendQifuClickGXEvent(activity, "msg")
        }
    }

    /**
     * Setting a ViewStub visible inflates its layout. The slide view used by the methods below
     * exists only after that, which is why they use ?. calls.
     */
    fun startGuideSlide() {
        if (view == null) return
        requireView().findViewById<ViewStub>(R.id.vs_guide_slide)?.visibility = View.VISIBLE
    }

    /**
     * Each guide method returns when the fragment has no view, because they can be called from
     * outside and from onDetach.
     */
    fun resumeGuideSlide() {
        if (view == null) return
        requireView().findViewById<GuideSlideView>(R.id.slide_view)?.visibility = View.VISIBLE
        requireView().findViewById<GuideSlideView>(R.id.slide_view)?.resumeAnim()
    }

    fun pauseGuideSlide() {
        if (view == null) return
        requireView().findViewById<GuideSlideView>(R.id.slide_view)?.visibility = View.GONE
        requireView().findViewById<GuideSlideView>(R.id.slide_view)?.pauseAnim()
    }

    /**
     * Stops the slide animation instead of pausing it. onDetach uses this.
     */
    fun hideGuideSlide() {
        if (view == null) return
        requireView().findViewById<GuideSlideView>(R.id.slide_view)?.stopAnim()
        requireView().findViewById<GuideSlideView>(R.id.slide_view)?.visibility = View.GONE
    }

    /**
     * Stops every animation while the page is not shown. onResume restarts them by replaying the
     * offering list.
     */
    override fun onPause() {
        super.onPause()
        stopAnim()
        pauseGuideSlide()
    }

    override fun onResume() {
        super.onResume()
        // Replaying the cached list re-checks expiry against the current minute count and restarts
        // the animations of offerings still active. Before the first load the list is null, and
        // this does nothing.
        setupGodOblations(godOblationList)
        // The slide guide resumes until the preference records that the god list has been slid.
        if (!AppPreference.getInstance().isGodListSlided) {
            resumeGuideSlide()
        }
        // With no lamp stored, the lantern entry twinkles, started 200 ms later from a post on the
        // button.
        if (VisitorStore.getUserLamp() == null) {
            requireView().findViewById<ImageView>(R.id.btn_lantern)?.postDelayed({
                startLanternTwinkleAnim()
            }, 200)
        }
    }

    override fun onDetach() {
        super.onDetach()
        hideGuideSlide()
    }

    /**
     * Handles the pay screen result. It stores the served offering locally, sends the serve event
     * and reloads, then branches on pay type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code ActivityRequestCode.REQUEST_CODE_PAY_OBLATION with RESULT_OK marks a completed
        // serve from the pay screen. A missing pay type reads as -1 and takes the paid branch.
        if (requestCode == ActivityRequestCode.REQUEST_CODE_PAY_OBLATION && resultCode == Activity.RESULT_OK) {
            servedOblation?.let { VisitorStore.addGodOblation(godRough.god_id, it) }
            sendServeIncenseSuccessEvent()
            refreshOblations()
            val payType = data?.getIntExtra(PayOblationActivity.EXTRA_PAY_TYPE, -1)
            when (payType) {
                // Pay type 4 takes the same path as a free serve: the guide event once, then the
                // doubling check under the same limits as onServeOblationForFreeSuccess.
                4 -> {
                    if (guideOblationFreeClick) {
                        UmengUtils.sendGuideEvent(activity, "选择免费并成功上香")
                        guideOblationFreeClick = false
                    }
                    servedOblation?.takeIf { it.isFreeGettable }?.let {
                        if (AppPreference.getInstance().getTodayMeritsDoublingCloseCount() < 2
                                && AppPreference.getInstance().hasUserLogin()) {
                            val loginUser = AppPreference.getInstance().getLoginUser()
                            mPresenter?.checkMeritsDoubling(loginUser.getUnionId(), servedOblation!!.id)
                        }
                    }
                }
                else ->{
                    // Any other pay type counts as a paid serve for the guide event.
                    if (guideOblationPayClick) {
                        UmengUtils.sendGuideEvent(activity, "选择支付并成功上香")
                        guideOblationPayClick = false
                    }
                }
            }
        }
    }

    /**
     * Reloads the detail and posts a sticky MessageEvent with code 2 and the text
     * "godName;offeringName". Because it is sticky, a subscriber that registers later still
     * receives the last serve. It then plays a sound if the god audio switch is on. With no served
     * offering, only the reload and the sound happen.
     */
    private fun refreshOblations() {
        loadData()
        if (servedOblation != null) {
            val eventStr = "${godRough.god_name};${servedOblation!!.name}"
            EventBus.getDefault().postSticky(MessageEvent(2, eventStr))
        }
        if (AppPreference.getInstance().isGodAudioSwitchOn) SoundPoolManager.getInstance().playSoundYinBo()
    }

    /**
     * Both observers were registered with the activity as owner, so they must be removed here or
     * they would keep calling into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        intervalViewModel.minutePassBy.removeObserver(intervalObserver)
        lanternViewModel.lantern.removeObserver(lanternObserver)
        servedOblation = null
        // spotlight is lazy. It is only touched when targets were built and exist, so an empty
        // list never builds it, and targets are not built once the view is gone.
        if (spotlightTargetsLazy.isInitialized() && spotlightTargets.isNotEmpty())
            spotlight.finish()
    }

    private fun startCandleFireAnim() {
        for (anim in candleFireAnim) {
            anim.start()
        }
    }

    /**
     * Index 0 is the left flame. The lookup keeps the start from running when the flame view is
     * absent.
     */
    private fun startCandleFireAnimLeft() {
        if (requireView().findViewById<ImageView?>(R.id.iv_oblation_candle_fire_left) != null)
            candleFireAnim[0].start()
    }

    /**
     * Index 1 is the right flame, behind the same view check.
     */
    private fun startCandleFireAnimRight() {
        if (requireView().findViewById<ImageView?>(R.id.iv_oblation_candle_fire_right) != null)
            candleFireAnim[1].start()
    }
    private fun startIncenseSmokeAnim() {
        if (requireView().findViewById<ImageView?>(R.id.iv_oblation_incense_smoke) != null)
            incenseSmokeAnim.start()
    }

    /**
     * Uses view?., so a call from the delayed post after the view is gone returns quietly. The tag
     * on the button records whether the twinkle is running, so repeated onResume calls do not
     * restart it. A missing tag counts as not running.
     */
    internal fun startLanternTwinkleAnim() {
        if (view?.findViewById<ImageView?>(R.id.btn_lantern) != null) {
            val twinkleRunning = requireView().findViewById<ImageView>(R.id.btn_lantern).getTag(R.id.tag_lantern_twinkle_running) as? Boolean
            if (twinkleRunning == null || !twinkleRunning) {
                lanternTwinkleAnim.start()
                requireView().findViewById<ImageView>(R.id.btn_lantern).setTag(R.id.tag_lantern_twinkle_running, true)
            }
        }
    }

    /**
     * Loads two fresh animations on each call. The rotating light becomes visible when it starts
     * and stays visible; the halo shows on start and hides when it ends. Calling this again
     * restarts both from the beginning. It returns when the fragment has no activity.
     */
    private fun startGodLightAnim() {
        if (activity == null) return

        val lightAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_god_light)
        lightAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                requireView().findViewById<ImageView?>(R.id.iv_god_golden_light)?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        requireView().findViewById<ImageView?>(R.id.iv_god_golden_light)?.startAnimation(lightAnim)

        val lightHaloAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_god_light_halo)
        lightHaloAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                requireView().findViewById<ImageView?>(R.id.iv_god_golden_light_halo)?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<ImageView?>(R.id.iv_god_golden_light_halo)?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        requireView().findViewById<ImageView?>(R.id.iv_god_golden_light_halo)?.startAnimation(lightHaloAnim)
    }

    internal fun stopCandleFireAnim() {
        for (anim in candleFireAnim) {
            anim.stop()
        }
    }

    internal fun stopIncenseSmokeAnim() {
        incenseSmokeAnim.stop()
    }

    /**
     * Clears the running tag so the next start goes through. It puts the plain entrance image back
     * only when no lamp is stored, leaving a lit lamp's image alone.
     */
    internal fun stopLanternTwinkleAnim() {
        lanternTwinkleAnim.stop()
        requireView().findViewById<ImageView?>(R.id.btn_lantern)?.setTag(R.id.tag_lantern_twinkle_running, false)
        //恢复灯笼资源为初始样式
        if (VisitorStore.getUserLamp() == null)
            requireView().findViewById<ImageView?>(R.id.btn_lantern)?.setImageResource(R.drawable.ic_lantern_entrance)
    }

    /**
     * requireView throws when the fragment has no view. The catch keeps that from escaping, so
     * this can run during teardown.
     */
    internal fun stopGodLightAnim() {
        try {
            requireView().findViewById<ImageView?>(R.id.iv_god_golden_light)?.clearAnimation()
            requireView().findViewById<ImageView?>(R.id.iv_god_golden_light_halo)?.clearAnimation()
        } catch (e: Throwable) {

        }

    }
    /**
     * Called from onPause, while the view still exists. stopLanternTwinkleAnim uses requireView
     * without a guard, so it needs the view to be present.
     */
    private fun stopAnim() {
        stopCandleFireAnim()
        stopIncenseSmokeAnim()
        stopGodLightAnim()
        stopLanternTwinkleAnim()
    }

    /**
     * Resets all ad state so failures or a click from an earlier dialog do not carry over, then
     * starts loading.
     */
    private fun preLoadVideoAd() {
        isVideoAdShutdown = false
        isWatchVideoAdClicked = false
        videoAdFailedCount = 0
        rewardVerify = false
        clickedFreeOblationId = 0
        loadAd()
    }

    // The reward-video network (a stand-in) has no ad: each failed load is counted and tried again,
    // and past three failures the doubling is served without a video, at once if asked for.
    private fun loadAd() {
        // Each callback adds one. Counts 1, 2 and 3 reload, and count 4 stops, so at most four
        // loads run. At that point the offering is served only if watch was already clicked;
        // otherwise execWatchVideoClick serves it on the click, since the count is then above 3.
        RewardVideoAd.load {
            videoAdFailedCount++
            if (videoAdFailedCount <= 3) loadAd() else if (isWatchVideoAdClicked) serveOblationForFree()
        }
    }

    /**
     * Records the click and the offering. It serves at once if ads are shut down or more than
     * three loads have failed. Otherwise the serve waits on loadAd's callback.
     */
    private fun execWatchVideoClick(oblationId: Long) {
        isWatchVideoAdClicked = true
        clickedFreeOblationId = oblationId
        if (isVideoAdShutdown) {
            serveOblationForFree()
        } else if (videoAdFailedCount > 3) {
            serveOblationForFree()
        }
    }

    /**
     * Needs a logged-in user and a recorded offering id. An id of 0 is the reset value from
     * preLoadVideoAd and means no click was recorded. The presenter answers in
     * onServeOblationForFreeSuccess.
     */
    private fun serveOblationForFree() {
        val loginUser = AppPreference.getInstance().getLoginUser() ?: return
        if (clickedFreeOblationId == 0L) return
        mPresenter?.serveOblationForFree(loginUser.unionId, clickedFreeOblationId, godRough.god_id)
    }

    /**
     * Builds the dialog list for one type from the local database. Each item that matches an
     * active entry in godOblationList is marked as served, with its duration and remaining
     * minutes.
     */
    private fun getOblationList(oblationType: Int): ArrayList<Oblation> {
        val list = AppDatabase.getInstance().oblationDao().getOblationsByType(oblationType) as ArrayList<Oblation>
        if (!godOblationList.isNullOrEmpty()) {
            list.forEach { oblation ->
                godOblationList?.forEach {
                    if (oblation.id == it.offering_id) {
                        // Example: duration 60 with 20 minutes passed leaves 40 and marks the item
                        // served. With 70 passed, the result of -10 is clamped to 0 and the item
                        // stays unserved, as does any entry with a duration of 0 or less.
                        var remainingMinutes = it.getDurationMinutes() - intervalViewModel.minutePassBy.value.setEmptyToZero()
                        if (it.getDurationMinutes() <= 0 || remainingMinutes < 0) {
                            remainingMinutes = 0
                        }
                        if (remainingMinutes > 0) {
                            oblation.served = true
                            oblation.durationMinutes = it.getDurationMinutes()
                            oblation.remainingMinutes = remainingMinutes
                        }
                    }
                }
            }
        }
        // The first item of each type is always the free one; a type with no rows has none.
        list.firstOrNull()?.isFreeGettable = true
        return list
    }

    /**
     * Opens the offering dialog for one type. A pay click picks the offering and either starts the
     * pay screen or serves it locally. Returns when there is no activity.
     */
    private fun showOblation(oblationType: Int) {
        if (activity == null) return

        val oblationList = getOblationList(oblationType)
        oblationDialog = OblationDialog(activity, oblationType, oblationList, object : OblationDialog.ActionListener {
            override fun onPayClick(dialog: Dialog?, oblation: Oblation?, position: Int) {
                // Positions 0 to 7 map to analytics labels, sent under the event for the dialog's
                // type. Other positions send nothing.
                val event = when (position) {
                    0 -> "点击供品1"
                    1 -> "点击供品2"
                    2 -> "点击供品3"
                    3 -> "点击供品4"
                    4 -> "点击供品5"
                    5 -> "点击供品6"
                    6 -> "点击供品7"
                    7 -> "点击供品8"
                    else -> ""
                }
                if (!TextUtils.isEmpty(event)) {
                    when (oblationType) {
                        Oblation.TYPE_INCENSE -> UmengUtils.sendQifuClickGXEvent(activity, event)
                        Oblation.TYPE_CANDLE -> UmengUtils.sendQifuClickGZEvent(activity, event)
                        Oblation.TYPE_FRUIT -> UmengUtils.sendQifuClickGGEvent(activity, event)
                        Oblation.TYPE_FLOWER -> UmengUtils.sendQifuClickGHEvent(activity, event)
                        Oblation.TYPE_WATER -> UmengUtils.sendQifuClickGSEvent(activity, event)
                    }
                }
                if (oblation != null) {
                    servedOblation = oblation
                    // A logged-in user pays on the pay screen; its result puts the offering up.
                    if (AppPreference.getInstance().hasUserLogin()) {
                        // The return skips the local serve below. onActivityResult does that work
                        // instead, once the pay screen returns RESULT_OK.
                        PayOblationActivity.startActivityForResult(activity, godRough.god_id, oblation, ActivityRequestCode.REQUEST_CODE_PAY_OBLATION)
                        return
                    }
                    //生成临时供品
                    VisitorStore.addGodOblation(godRough.god_id, oblation)
                    sendServeIncenseSuccessEvent()
                    refreshOblations()
                }
            }
        })
        // Dismissing clears the field, so it never holds a closed dialog.
        oblationDialog!!.setOnDismissListener{
            oblationDialog = null
        }
        oblationDialog?.show()
    }

    /**
     * Two-step animation: the palms slide in with the first image, switch to the second image at
     * the end and scale away, then are hidden when that ends.
     */
    private fun showPalmsTogether() {
        if (activity == null) return

        val hiddenAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_to_hide)
        hiddenAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<ImageView>(R.id.iv_palms_together)?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        val palmsTogetherAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_in)
        palmsTogetherAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                requireView().findViewById<ImageView>(R.id.iv_palms_together)?.setImageResource(R.drawable.ic_palms_together_1)
                requireView().findViewById<ImageView>(R.id.iv_palms_together)?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<ImageView>(R.id.iv_palms_together)?.setImageResource(R.drawable.ic_palms_together_2)
                requireView().findViewById<ImageView>(R.id.iv_palms_together)?.startAnimation(hiddenAnim)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        requireView().findViewById<ImageView?>(R.id.iv_palms_together)?.startAnimation(palmsTogetherAnim)
    }

    override fun onFailure(msg: String?) {

    }

    /**
     * Ignores taps repeated too fast on the same view id. The left and right slots of candles,
     * fruit and flowers open the same type's dialog. Branches that start an activity check for an
     * activity first.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (ClickUtils.isFastDoubleClick(v.id)) return
        when (v.id) {
            R.id.btn_lantern -> {
                if (activity != null) {
                    UmengUtils.sendQifuClickXYDEvent(activity, "点击入口")
                    LanternActivity.startActivity(requireActivity())
                }
            }
            R.id.btn_rank_list -> {
                if (activity != null) {
                    UmengUtils.sendQifuClickGDBEvent(activity, "点击入口")
                    MeritsRankListActivity.startActivity(requireActivity())
                }
            }
            R.id.iv_god -> {
                // The god image opens the detail screen only after the detail has loaded.
                if (activity != null && godDetail != null) {
                    GodDetailActivity.startActivity(requireActivity(), godDetail!!)
                }
            }
            R.id.fl_oblation_incense -> {
                UmengUtils.sendQifuClickGXEvent(activity, "点击入口")
                showOblation(Oblation.TYPE_INCENSE)
            }
            R.id.fl_oblation_candle_left, R.id.fl_oblation_candle_right -> {
                UmengUtils.sendQifuClickGZEvent(activity, "点击入口")
                showOblation(Oblation.TYPE_CANDLE)
            }
            R.id.iv_oblation_fruit_left, R.id.iv_oblation_fruit_right -> {
                UmengUtils.sendQifuClickGGEvent(activity, "点击入口")
                showOblation(Oblation.TYPE_FRUIT)
            }
            R.id.iv_oblation_flower_left, R.id.iv_oblation_flower_right -> {
                UmengUtils.sendQifuClickGHEvent(activity, "点击入口")
                showOblation(Oblation.TYPE_FLOWER)
            }
            R.id.iv_oblation_water -> {
                UmengUtils.sendQifuClickGSEvent(activity, "点击入口")
                showOblation(Oblation.TYPE_WATER)
            }
            R.id.btn_taoism_figure -> {
                if (activity != null) {
                    UmengUtils.sendQifuClickGFSMEvent(activity, "点击道教")
                    GodShrineActivity.startActivity(requireActivity(), God.TYPE_TAOISM)
                }
            }
            R.id.btn_pray -> {
                UmengUtils.sendQifuClickCBEvent(activity)
                showPalmsTogether()
                if (AppPreference.getInstance().isGodAudioSwitchOn) SoundPoolManager.getInstance().playSoundYinBo()
            }
            R.id.btn_buddhism_figure -> {
                if (activity != null) {
                    UmengUtils.sendQifuClickGFSMEvent(activity, "点击佛教")
                    GodShrineActivity.startActivity(requireActivity(), God.TYPE_BUDDHISM)
                }
            }
        }
    }

    /**
     * Adds a one-shot pre-draw listener on the decor view, so the guide starts just before the
     * next frame, and only if hasGuideStarted is still false.
     */
    private fun showGuide() {
        if (activity == null) return
        val decorView = requireActivity().window.decorView
        OneShotPreDrawListener.add(decorView) {
            if (!hasGuideStarted) {
                showGuideLazy()
            }
        }
    }

    /**
     * Reading spotlightTargets builds the targets on first use. The spotlight itself is built and
     * started only when there is at least one target.
     */
    private fun showGuideLazy() {
        if (spotlightTargets.isNotEmpty())
            spotlight.start()
    }

    companion object {

        private const val EXTRA_GOD_ITEM = "extra_god_item"
        private const val EXTRA_GOD_ITEM_POSITION = "extra_god_item_position"

        /**
         * Packs the god and the position into the arguments, which godRough and godRoughPosition
         * read back lazily. The god goes in as a Serializable, and position 0 is the page that may
         * show the guide.
         */
        fun getInstance(god: UserGod, position: Int): GodPrayFragment {
            val args = Bundle()
            args.putSerializable(EXTRA_GOD_ITEM, god)
            args.putInt(EXTRA_GOD_ITEM_POSITION, position)
            val fragment = GodPrayFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
