/*
 * Shows one to ten red packets, chosen by a number in the fragment arguments, after a firework
 * animation that rises, bursts and then reveals the packets. Only the ViewStub for that count is
 * inflated, and its buttons get the click listener. Tapping a packet needs a logged-in user: the
 * view is remembered and a dialog opens whose show listener starts loading a reward video. A watch
 * click, or running out of load attempts, calls openRedPacket, which asks the presenter for a
 * lottery; onLotterySuccess then marks the remembered packet open and disabled. Hiding the
 * fragment resets packets and ad state and cancels the animation, and showing it again restarts
 * the animation.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Lottery
import com.velrito.maroon.monkey.bean.constant.ReporterType
import com.velrito.maroon.monkey.bean.response.AppUserInfo
import com.velrito.maroon.monkey.bean.response.ReporterResponse
import com.velrito.maroon.monkey.extend.hide
import com.velrito.maroon.monkey.mvp.presenter.RedPacketPresenter
import com.velrito.maroon.monkey.mvp.view.RedPacketView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.dialog.RedPacketCloseDialog
import com.velrito.maroon.monkey.ui.dialog.RedPacketOpenDialog
import com.velrito.maroon.monkey.ui.viewmodel.MainActivityViewModel
import com.velrito.maroon.monkey.ui.viewmodel.UserViewModel
import com.velrito.maroon.monkey.ui.widget.SpinnerPopWindow
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.FrameAnimManager
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.standin.RewardVideoAd

class RedPacketFragment : BaseMvpFragment<RedPacketView, RedPacketPresenter>(), RedPacketView,
    View.OnClickListener {
    companion object {
        const val ARG_KEY_RED_PACKET_NUMBER: String = "key_red_packet_number"
        /**
         * Stores the packet count in the arguments bundle; redPacketNumber reads it back under
         * ARG_KEY_RED_PACKET_NUMBER.
         */
        fun getInstance(number: Int): RedPacketFragment {
            return RedPacketFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_RED_PACKET_NUMBER, number)
                }
            }
        }
    }

    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(UserViewModel::class.java)
    }
    /**
     * Read once on first access and then cached. Counts 1 to 9 pick their own layout, and any
     * other value falls into the else branches that use the ten-packet layout.
     */
    private val redPacketNumber: Int by lazy { arguments?.get(ARG_KEY_RED_PACKET_NUMBER) as Int }
    val viewModel: MainActivityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel::class.java)
    }

    /**
     * The popup lists the descriptions from R.array.red_packet_number_probability_desc and is two
     * fifths of the screen wide: a 1080 px screen gives 1080 * 2 / 5 = 432 px.
     */
    val mSpinner: SpinnerPopWindow<String> by lazy {
        val list = resources.getStringArray(R.array.red_packet_number_probability_desc).toList()
        SpinnerPopWindow<String>(activity, list, Gravity.CENTER).apply {
            width = ScreenUtils.getScreenWidth() * 2 / 5
        }
    }

    /**
     * Each button array looks up its views on first access, so it only finds buttons after the
     * matching ViewStub has been inflated by initData.
     */
    private val oneRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(requireView().findViewById<ImageView>(R.id.btn_red_packet_1_1))
    }
    private val twoRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_2_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_2_2)
        )
    }
    private val threeRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_3_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_3_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_3_3)
        )
    }
    private val fourRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_4_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_4_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_4_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_4_4)
        )
    }
    private val fiveRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_5_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_5_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_5_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_5_4),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_5_5)
        )
    }
    private val sixRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_6_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_6_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_6_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_6_4),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_6_5),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_6_6)
        )
    }
    private val sevenRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_4),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_5),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_6),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_7_7)
        )
    }
    private val eightRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_4),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_5),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_6),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_7),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_8_8)
        )
    }
    private val nineRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_4),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_5),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_6),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_7),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_8),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_9_9)
        )
    }
    private val tenRedPacketButtons: Array<ImageView> by lazy {
        arrayOf(
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_1),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_2),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_3),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_4),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_5),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_6),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_7),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_8),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_9),
            requireView().findViewById<ImageView>(R.id.btn_red_packet_10_10)
        )
    }
    /**
     * The btn_N_id arrays group packet ids by their last index, from the first button of each
     * layout down to btn_9_id. With R.id.btn_red_packet_10_10 they cover all 55 packet ids (1 + 2
     * + … + 10), which onClick uses to route any packet tap.
     */
    private val btn_1_id = arrayOf(
        R.id.btn_red_packet_1_1,
        R.id.btn_red_packet_2_1, R.id.btn_red_packet_3_1, R.id.btn_red_packet_4_1,
        R.id.btn_red_packet_5_1, R.id.btn_red_packet_6_1, R.id.btn_red_packet_7_1,
        R.id.btn_red_packet_8_1, R.id.btn_red_packet_9_1, R.id.btn_red_packet_10_1
    )
    private val btn_2_id = arrayOf(
        R.id.btn_red_packet_2_2,
        R.id.btn_red_packet_3_2, R.id.btn_red_packet_4_2, R.id.btn_red_packet_5_2,
        R.id.btn_red_packet_6_2, R.id.btn_red_packet_7_2, R.id.btn_red_packet_8_2,
        R.id.btn_red_packet_9_2, R.id.btn_red_packet_10_2
    )
    private val btn_3_id = arrayOf(
        R.id.btn_red_packet_3_3,
        R.id.btn_red_packet_4_3, R.id.btn_red_packet_5_3, R.id.btn_red_packet_6_3,
        R.id.btn_red_packet_7_3, R.id.btn_red_packet_8_3, R.id.btn_red_packet_9_3,
        R.id.btn_red_packet_10_3
    )
    private val btn_4_id = arrayOf(
        R.id.btn_red_packet_4_4,
        R.id.btn_red_packet_5_4, R.id.btn_red_packet_6_4, R.id.btn_red_packet_7_4,
        R.id.btn_red_packet_8_4, R.id.btn_red_packet_9_4, R.id.btn_red_packet_10_4
    )
    private val btn_5_id = arrayOf(
        R.id.btn_red_packet_5_5,
        R.id.btn_red_packet_6_5, R.id.btn_red_packet_7_5, R.id.btn_red_packet_8_5,
        R.id.btn_red_packet_9_5, R.id.btn_red_packet_10_5
    )
    private val btn_6_id = arrayOf(
        R.id.btn_red_packet_6_6,
        R.id.btn_red_packet_7_6, R.id.btn_red_packet_8_6, R.id.btn_red_packet_9_6,
        R.id.btn_red_packet_10_6
    )
    private val btn_7_id = arrayOf(
        R.id.btn_red_packet_7_7,
        R.id.btn_red_packet_8_7, R.id.btn_red_packet_9_7, R.id.btn_red_packet_10_7
    )
    private val btn_8_id = arrayOf(
        R.id.btn_red_packet_8_8,
        R.id.btn_red_packet_9_8, R.id.btn_red_packet_10_8
    )
    private val btn_9_id = arrayOf(
        R.id.btn_red_packet_9_9,
        R.id.btn_red_packet_10_9
    )

    /**
     * Resting offset of the firework plus 100 dp, so the flight starts 100 dp below its layout
     * position. It is computed on first access, which happens when flyAnim is built, before any
     * animation has moved the view.
     */
    internal val startTranslationY: Float by lazy {
        val iv: ImageView = requireView().findViewById(R.id.iv_firework)
        iv.translationY + ConvertUtils.dp2px(100f)
    }
    /**
     * Frame animation of the burst on the same ImageView, built from R.array.firework_bang. When
     * it stops, the firework goes back to its start position and ground image and is hidden, and
     * the packets are shown.
     */
    internal val bangAnim: FrameAnimManager.FramesSequenceAnimation by lazy {
        val anim = FrameAnimManager.getInstance(R.array.firework_bang, 16)
            .createAnim(requireView().findViewById<ImageView>(R.id.iv_firework))
        anim.setAnimationListener(object : FrameAnimManager.AnimationListener {
            override fun onStart() {}
            override fun onStop() {
                requireView().findViewById<ImageView>(R.id.iv_firework)
                    ?.translationY = startTranslationY
                requireView().findViewById<ImageView>(R.id.iv_firework)
                    ?.setImageResource(R.drawable.ic_firework_ground)
                requireView().findViewById<ImageView>(R.id.iv_firework)?.visibility = View.GONE
                setRedPacketVisibility(View.VISIBLE)
            }
        })
        anim
    }
    private val flyAnim: ObjectAnimator by lazy {
        // Flight target: minus the screen height plus 300 dp. For example, a 2000 px screen with
        // 300 dp = 900 px gives endY = -1100, so the firework rises 1100 px above its layout
        // position.
        val endY = -ScreenUtils.getScreenHeight().toFloat() + ConvertUtils.dp2px(300f)
        val anim = ObjectAnimator.ofFloat(
            requireView().findViewById<ImageView>(R.id.iv_firework),
            "translationY", startTranslationY, endY
        )
        // The flight lasts 1800 ms before the burst begins.
        anim.duration = 1800
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            // Android also calls onAnimationEnd after a cancel, so the flag set in
            // onAnimationCancel stops the burst and the packet reveal from following a cancelled
            // flight.
            override fun onAnimationEnd(animation: Animator?) {
                if (!isFlyAnimCanceled) {
                    bangAnim.start()
                }
            }

            // After a cancel the packets stay hidden; they only show again once a later flight
            // ends in a burst.
            override fun onAnimationCancel(animation: Animator?) {
                isFlyAnimCanceled = true
                requireView().findViewById<ImageView>(R.id.iv_firework)
                    ?.translationY = startTranslationY
                requireView().findViewById<ImageView>(R.id.iv_firework)
                    ?.setImageResource(R.drawable.ic_firework_ground)
                requireView().findViewById<ImageView>(R.id.iv_firework)?.visibility = View.GONE
                setRedPacketVisibility(View.GONE)
            }

            // Every start resets the cancel flag and the firework, and hides the packets, so a
            // restart always replays the whole reveal.
            override fun onAnimationStart(animation: Animator?) {
                isFlyAnimCanceled = false
                requireView().findViewById<ImageView>(R.id.iv_firework)
                    ?.translationY = startTranslationY
                requireView().findViewById<ImageView>(R.id.iv_firework)
                    ?.setImageResource(R.drawable.ic_firework_ground)
                requireView().findViewById<ImageView>(R.id.iv_firework)?.visibility = View.VISIBLE
                setRedPacketVisibility(View.GONE)
            }
        })
        anim
    }
    /**
     * Set by the flight's cancel and start callbacks and read in its end callback.
     */
    internal var isFlyAnimCanceled = false
    /**
     * Failed reward-video loads since the last preload; more than 3 lets the packet open without a
     * video.
     */
    private var videoAdFailedCount = 0
    /**
     * True once the dialog's watch button was pressed, so a later final load failure can open the
     * packet on its own.
     */
    private var isWatchVideoAdClicked = false
    /**
     * When true, a watch click opens the packet at once. Only the reset paths here write it, each
     * time to false.
     */
    private var isVideoAdShutdown = false

    /**
     * Built once and reused for every tap. Each time it is shown, preLoadVideoAd resets the ad
     * state and starts a fresh load for that tap.
     */
    private val redPacketCloseDialog: RedPacketCloseDialog by lazy {
        RedPacketCloseDialog(requireActivity(), object : RedPacketCloseDialog.ActionListener {
            override fun onWatchVideoClick() {
                execWatchVideoClick()
                UmengUtils.sendRedPacketEvent(activity, "点击领取红包")
            }
        }).apply {
            setOnShowListener {
                preLoadVideoAd()
            }
        }
    }
    private var rewardVerify = false

    override fun initPresenter(): RedPacketPresenter {
        return RedPacketPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_red_packet
    }

    /**
     * Setting a ViewStub to VISIBLE inflates its layout and replaces the stub in the hierarchy.
     * From then on, findViewById for the stub id returns null, which is the test resetRedPacket
     * and setRedPacketVisibility rely on.
     */
    override fun initData() {
        // Without arguments nothing is inflated and the animation does not start.
        if (arguments == null) return
        when (redPacketNumber) {
            1 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_1)
                vs.visibility = View.VISIBLE
            }
            2 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_2)
                vs.visibility = View.VISIBLE
            }
            3 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_3)
                vs.visibility = View.VISIBLE
            }
            4 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_4)
                vs.visibility = View.VISIBLE
            }
            5 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_5)
                vs.visibility = View.VISIBLE
            }
            6 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_6)
                vs.visibility = View.VISIBLE
            }
            7 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_7)
                vs.visibility = View.VISIBLE
            }
            8 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_8)
                vs.visibility = View.VISIBLE
            }
            9 -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_9)
                vs.visibility = View.VISIBLE
            }
            else -> {
                val vs = requireView().findViewById<ViewStub>(R.id.vs_red_packet_10)
                vs.visibility = View.VISIBLE
            }
        }
        // The packets stay hidden until the flight and the burst finish.
        startAnim()
    }

    /**
     * Only the buttons of the current count are touched, so only that layout's lazy array is
     * resolved.
     */
    override fun initListener() {
        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btn_desc).setOnClickListener(this)

        when (redPacketNumber) {
            1 -> oneRedPacketButtons.forEach { it.setOnClickListener(this) }
            2 -> twoRedPacketButtons.forEach { it.setOnClickListener(this) }
            3 -> threeRedPacketButtons.forEach { it.setOnClickListener(this) }
            4 -> fourRedPacketButtons.forEach { it.setOnClickListener(this) }
            5 -> fiveRedPacketButtons.forEach { it.setOnClickListener(this) }
            6 -> sixRedPacketButtons.forEach { it.setOnClickListener(this) }
            7 -> sevenRedPacketButtons.forEach { it.setOnClickListener(this) }
            8 -> eightRedPacketButtons.forEach { it.setOnClickListener(this) }
            9 -> nineRedPacketButtons.forEach { it.setOnClickListener(this) }
            else -> tenRedPacketButtons.forEach { it.setOnClickListener(this) }
        }
    }

    /**
     * The shared user LiveData gets the login user stored in preferences, not the result passed
     * in.
     */
    override fun onLoginSuccess(result: AppUserInfo) {
        userViewModel.user.value = AppPreference.getInstance().loginUser
        ToastUtils.showShort("登录成功")

        AppPreference.getInstance().run {
            // The register report is posted only while no earlier one has succeeded, and only when
            // the network is connected. A skipped or failed attempt is tried again on the next
            // successful login.
            if (!this.reporterRegisterSaved) {
                // 首次登录成功，上报用户注册信息
                if (NetworkUtils.isConnected()) {
                    mPresenter?.postReporter(type = ReporterType.TYPE_REGISTER)
                }
            }
        }
    }

    /**
     * Shows the won amount, then switches the remembered packet to its open image and disables it
     * so it cannot be claimed twice until resetRedPacket runs.
     */
    override fun onLotterySuccess(result: Lottery) {
        UmengUtils.sendRedPacketEvent(activity, "领取成功")
        RedPacketOpenDialog(requireActivity(), result.lottory_money).show()
        (clickedRedPacketView as? ImageView)?.setImageResource(R.drawable.ic_red_packet_small_open)
        clickedRedPacketView?.isEnabled = false
    }

    /**
     * Only ReporterType.TYPE_REGISTER sets the saved flag, which stops onLoginSuccess from
     * reporting again.
     * The channel fields are overwritten on every successful report of any type.
     */
    override fun onReporterSuccess(reporterType: Int, channelInfo: ReporterResponse.ChannelInfo) {
        // Only the register type needs extra handling here; the channel update below runs for
        // every type.
        when (reporterType) {
            ReporterType.TYPE_REGISTER -> {
                AppPreference.getInstance().reporterRegisterSaved = true
            }
        }

        // 初始化渠道信息
        AppPreference.getInstance().channel = channelInfo.channel
        AppPreference.getInstance().channelName = channelInfo.channelName
    }

    /**
     * On failure the packet keeps its closed image and stays enabled, and clickedRedPacketView
     * keeps its value.
     */
    override fun onFailure(msg: String?) {
        ToastUtils.showLong(msg)
    }

    /**
     * Set by execRedPacketClick and cleared by resetRedPacket; openRedPacket does nothing while it
     * is null.
     */
    private var clickedRedPacketView: View? = null

    /**
     * Clears the ad flags and the tapped view, then restores every packet of the current count to
     * closed and enabled.
     */
    private fun resetRedPacket() {
        isVideoAdShutdown = false
        isWatchVideoAdClicked = false
        videoAdFailedCount = 0
        clickedRedPacketView = null

        // reset red packet
        when (redPacketNumber) {
            1 -> {
                // The elvis branch runs only when the stub lookup returns null, meaning the layout
                // is already inflated. While the stub is still present there are no buttons to
                // reset. The same pattern repeats for each count.
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_1) ?: oneRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            2 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_2) ?: twoRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            3 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_3) ?: threeRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            4 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_4) ?: fourRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            5 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_5) ?: fiveRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            6 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_6) ?: sixRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            7 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_7) ?: sevenRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            8 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_8) ?: eightRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            9 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_9) ?: nineRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
            else -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_10) ?: tenRedPacketButtons.forEach {
                    it.setImageResource(R.drawable.ic_red_packet_small_close)
                    it.isEnabled = true
                }
            }
        }
    }

    /**
     * Hiding resets everything so a later show starts fresh; showing runs the whole flight, burst
     * and reveal again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // 烟花跟红包处于隐藏状态（重置）
            resetRedPacket()
            cancelAnim()
        } else {
            startAnim()
        }
    }

    /**
     * Sets the persisted flag the first time any instance attaches; later attaches leave it true.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!AppPreference.getInstance().isRedPacketPopupAlready) {
            AppPreference.getInstance().isRedPacketPopupAlready = true
        }
    }

    /**
     * Returns without animating when the layout has no firework view. Otherwise the flight starts
     * again from startTranslationY.
     */
    fun startAnim() {
        if (requireView().findViewById<ImageView>(R.id.iv_firework) == null) return
        flyAnim.start()
    }

    /**
     * The cancel runs the flight's cancel callback, which hides both the firework and the packets;
     * then any running burst is stopped.
     */
    fun cancelAnim() {
        if (requireView().findViewById<ImageView>(R.id.iv_firework) == null) return
        flyAnim.cancel()
        bangAnim.stop()
    }

    /**
     * Shows or hides the wrapper ConstraintLayout of the inflated packet layout. While the stub is
     * still uninflated there is no wrapper, and the call does nothing.
     */
    internal fun setRedPacketVisibility(visibility: Int) {
        when (redPacketNumber) {
            1 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_1) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_1)
                        .visibility = visibility
                }
            }
            2 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_2) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_2)
                        .visibility = visibility
                }
            }
            3 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_3) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_3)
                        .visibility = visibility
                }
            }
            4 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_4) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_4)
                        .visibility = visibility
                }
            }
            5 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_5) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_5)
                        .visibility = visibility
                }
            }
            6 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_6) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_6)
                        .visibility = visibility
                }
            }
            7 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_7) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_7)
                        .visibility = visibility
                }
            }
            8 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_8) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_8)
                        .visibility = visibility
                }
            }
            9 -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_9) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_9)
                        .visibility = visibility
                }
            }
            else -> {
                requireView().findViewById<ViewStub>(R.id.vs_red_packet_10) ?: let {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_red_packet_wrap_10)
                        .visibility = visibility
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Null views are ignored, and repeat taps on the same id that ClickUtils reports as a fast
        // double click are dropped.
        v ?: return
        if (ClickUtils.isFastDoubleClick(v.id)) return
        when (v.id) {
            R.id.btn_close -> {
                hide(viewModel)
            }
            R.id.btn_desc -> {
                // Horizontal offset = -popup width + half the button width + 6 dp, which puts the
                // popup's right edge just past the button's centre. For example, 432 px wide, a 60
                // px button and 6 dp = 18 px give -432 + 30 + 18 = -384. The popup also drops 6 dp
                // below the button.
                mSpinner.showAsDropDown(
                    requireView().findViewById<ImageView>(R.id.btn_desc),
                    -mSpinner.width + requireView().findViewById<ImageView>(R.id.btn_desc).width / 2
                            + ConvertUtils.dp2px(6f),
                    ConvertUtils.dp2px(6f)
                )
            }

            in btn_1_id, in btn_2_id, in btn_3_id, in btn_4_id,
            in btn_5_id, in btn_6_id, in btn_7_id, in btn_8_id,
            in btn_9_id, R.id.btn_red_packet_10_10 -> {
                // 红包事件
                execRedPacketClick(v)
            }
        }
    }

    private fun execRedPacketClick(v: View) {
        // The analytics event is sent before the login check, so taps by logged-out users are
        // counted too. Those taps then return without a dialog.
        UmengUtils.sendRedPacketEvent(activity, "点击打开红包")
        if (!AppPreference.getInstance().hasUserLogin()) {
            return
        }

        // The tapped view must be stored before the dialog shows, because openRedPacket and
        // onLotterySuccess both use it.
        clickedRedPacketView = v
        redPacketCloseDialog.show()
    }

    /**
     * Resets all ad state for the new dialog session, then loads an ad unless ClickUtils reports a
     * fast repeat. In that case the state is still reset, but no load starts.
     */
    internal fun preLoadVideoAd() {
        isVideoAdShutdown = false
        isWatchVideoAdClicked = false
        videoAdFailedCount = 0
        rewardVerify = false

        if (ClickUtils.isFastDoubleClick()) return

        loadAd()
    }

    /**
     * Always records the request. The packet opens at once only if the shutdown flag is set or
     * more than 3 loads have failed; otherwise loadAd opens it when its last retry fails.
     */
    internal fun execWatchVideoClick() {
        isWatchVideoAdClicked = true
        if (isVideoAdShutdown) {
            openRedPacket()
        } else if (videoAdFailedCount > 3) {
            openRedPacket()
        }
    }

    /**
     * The reward-video network (a stand-in) has no ad: each failed load is counted and tried again,
     * and past three failures the packet opens without a video, at once if it was already asked for.
     */
    private fun loadAd() {
        // Trace: failures 1, 2 and 3 each start another load, and failure 4 stops retrying. That
        // matches the videoAdFailedCount > 3 test in execWatchVideoClick.
        RewardVideoAd.load {
            videoAdFailedCount++
            if (videoAdFailedCount <= 3) loadAd() else if (isWatchVideoAdClicked) openRedPacket()
        }
    }

    /**
     * Needs both a tapped packet and a stored login user. The presenter's answer comes back
     * through onLotterySuccess or onFailure.
     */
    private fun openRedPacket() {
        if (clickedRedPacketView == null) return
        AppPreference.getInstance().loginUser?.run {
            // The lottery request is keyed by the stored user's unionId.
            mPresenter?.startLottery(unionId = unionId)
        }
    }

    /**
     * Binds the layout's status_bar view as the status-bar placeholder and makes the system status
     * bar transparent over it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(requireView().findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }
}
