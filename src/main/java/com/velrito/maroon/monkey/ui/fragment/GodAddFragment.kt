/*
 * Shows an entry screen whose offering images, add button and serve button all open
 * GodShrineActivity, alongside a lantern button driven by the activity-scoped
 * CurrentLanternViewModel. While VisitorStore has no user lamp, the lantern runs a repeating frame
 * animation that is started on resume and stopped on pause or when a lantern arrives; a view tag
 * keeps it from being started twice. When created with the empty-list flag, a one-step Spotlight
 * guide circles the Buddha image after the first pre-draw. The targets and the Spotlight are
 * lazily built, and both need a laid-out view.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ConvertUtils
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Lantern
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.activity.GodShrineActivity
import com.velrito.maroon.monkey.ui.activity.LanternActivity
import com.velrito.maroon.monkey.ui.activity.MeritsRankListActivity
import com.velrito.maroon.monkey.ui.viewmodel.CurrentLanternViewModel
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.FrameAnimManager
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.maroon.monkey.utils.VisitorStore
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle

class GodAddFragment : BaseFragment(), View.OnClickListener {

    companion object {
        private const val EXTRA_GOD_LIST_EMPTY = "extra_god_list_empty"

        /**
         * The flag is kept in the arguments so it survives recreation; the default of false means
         * initData never shows the guide.
         */
        fun getInstance(isGodListEmpty: Boolean = false): GodAddFragment {
            return GodAddFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_GOD_LIST_EMPTY, isGodListEmpty)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pray_god_add
    }

    /**
     * Built on first start or stop, so it needs the fragment's view to exist by then.
     */
    private val lanternTwinkleAnim: FrameAnimManager.FramesSequenceAnimation by lazy {
        FrameAnimManager.getInstance(R.array.lantern_twinkle, 2).createAnim(view!!.findViewById(R.id.btn_lantern)).apply {
            repeat = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The 200 ms post runs on the button's handler after the view is attached; the tag check
        // in startLanternTwinkleAnim stops repeated resumes from starting the animation again.
        if (VisitorStore.getUserLamp() == null) {
            view!!.findViewById<ImageView>(R.id.btn_lantern)?.postDelayed({ startLanternTwinkleAnim() }, 200)
        }
    }

    override fun onPause() {
        super.onPause()
        stopLanternTwinkleAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is registered with the activity as owner, so it would outlive this fragment
        // and hit view!! on a destroyed view if it were left attached.
        lanternViewModel.lantern.removeObserver(lanternObserver)
        // Only finish a Spotlight that could have been built with targets; with an empty list the
        // lazy spotlight is never touched, and targets are not built once the view is gone.
        if (spotlightTargetsLazy.isInitialized() && spotlightTargets.isNotEmpty()) {
            spotlight.finish()
        }
    }

    private fun startLanternTwinkleAnim() {
        view?.findViewById<ImageView?>(R.id.btn_lantern)?.apply {
            // A missing tag (null) or false both mean not running; the tag is set to true only
            // after start, and stopLanternTwinkleAnim resets it.
            if (getTag(R.id.tag_lantern_twinkle_running) !is Boolean || getTag(R.id.tag_lantern_twinkle_running) == false) {
                lanternTwinkleAnim.start()
                setTag(R.id.tag_lantern_twinkle_running, true)
            }
        }
    }

    private fun stopLanternTwinkleAnim() {
        lanternTwinkleAnim.stop()
        view!!.findViewById<ImageView?>(R.id.btn_lantern)?.setTag(R.id.tag_lantern_twinkle_running, false)
        // With no lamp, the entrance drawable is put back so the button doesn't keep the last
        // frame the animation showed.
        if (VisitorStore.getUserLamp() == null) {
            view!!.findViewById<ImageView?>(R.id.btn_lantern)?.setImageResource(R.drawable.ic_lantern_entrance)
        }
    }

    /**
     * Scoped to the activity, so every fragment of that activity shares one lantern value.
     */
    private val lanternViewModel: CurrentLanternViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CurrentLanternViewModel::class.java)
    }

    private val lanternObserver: Observer<Lantern?> by lazy {
        // A non-null lantern loads img2 with the entrance drawable as placeholder and stops the
        // twinkle; null restores the drawable and twinkles.
        Observer<Lantern?> { lantern ->
            if (lantern != null) {
                GlideUtils.showImageFitCenter(activity, view!!.findViewById<ImageView>(R.id.btn_lantern), R.drawable.ic_lantern_entrance, lantern.img2)

                stopLanternTwinkleAnim()
            } else {
                view!!.findViewById<ImageView>(R.id.btn_lantern)?.setImageResource(R.drawable.ic_lantern_entrance)
                startLanternTwinkleAnim()
            }
        }
    }

    override fun initData() {
        // Instances made by getInstance always carry arguments; without them the buttons stay
        // visible and no guide is shown.
        if (arguments == null) {
            return
        }
        // The rank-list button is hidden here even though initListener still gives it a click
        // handler.
        view!!.findViewById<ImageView>(R.id.btn_rank_list).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.btn_draw_tag).visibility = View.GONE
        if (arguments?.getBoolean(EXTRA_GOD_LIST_EMPTY, false) == true) {
            showGuide()
        }
    }

    override fun initListener() {
        view!!.findViewById<ImageView>(R.id.btn_add_buddha).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.btn_lantern).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.btn_rank_list).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_flower_left).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_candle_left).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_incense).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_candle_right).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_flower_right).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_fruit_left).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_water).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_oblation_fruit_right).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.btn_serve).setOnClickListener(this)
        // LiveData delivers a value that is already set to the observer as soon as the activity is
        // at least started.
        lanternViewModel.lantern.observe(requireActivity(), lanternObserver)
    }

    override fun onClick(v: View?) {
        // The fast-click check is keyed by view id, so rapid taps on the same button are dropped.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        if (v.id == R.id.btn_lantern) {
            // activity?.let skips a detached fragment, so requireActivity below cannot throw.
            activity?.let {
                UmengUtils.sendQifuClickXYDEvent(requireActivity(), "点击入口")
                LanternActivity.startActivity(requireActivity())
            }
        } else if (v.id == R.id.btn_rank_list) {
            activity?.let {
                UmengUtils.sendQifuClickGDBEvent(requireActivity(), "点击入口")
                MeritsRankListActivity.startActivity(requireActivity())
            }
        } else if (v.id == R.id.btn_add_buddha
                || v.id == R.id.iv_oblation_flower_left
                || v.id == R.id.iv_oblation_candle_left
                || v.id == R.id.iv_oblation_incense
                || v.id == R.id.iv_oblation_candle_right
                || v.id == R.id.iv_oblation_flower_right
                || v.id == R.id.iv_oblation_fruit_left
                || v.id == R.id.iv_oblation_water
                || v.id == R.id.iv_oblation_fruit_right
                || v.id == R.id.btn_serve) {
            // Every offering image, the add button and the serve button share this one
            // destination.
            activity?.let {
                UmengUtils.sendQifuClickGFSMEvent(requireActivity(), "点击进入神龛")
                GodShrineActivity.startActivity(requireActivity())
            }
        }
    }

    private fun showGuide() {
        activity?.let {
            // Waiting for pre-draw lets the targets read the Buddha image's real window position
            // and size; an empty list leaves the Spotlight unbuilt.
            requireActivity().window.decorView.doOnPreDraw {
                if (spotlightTargets.isNotEmpty()) {
                    spotlight.start()
                }
            }
        }
    }

    /**
     * Holds at most one target, and is kept as a Lazy so onDestroy can ask isInitialized without
     * forcing the build.
     */
    private val spotlightTargetsLazy = lazy {
        val targets = arrayListOf<Target>()

        // Spotlight View 3
        if (!AppPreference.getInstance().isGuideStepSkipped() && !AppPreference.getInstance().isGuideStep3Clicked()) {
            view!!.findViewById<ImageView?>(R.id.iv_buddha)?.let {
                // At a density of 3, 120 dp gives 360 px, so the fake focus view below is 720 px
                // wide and tall.
                val radius = ConvertUtils.dp2px(120f)
                val location = IntArray(2)
                view!!.findViewById<ImageView>(R.id.iv_buddha).getLocationInWindow(location)
                // Centre of the Buddha image in window coordinates: location (100, 400) with size
                // 300 × 500 gives focus (250, 650).
                val focusX = location[0] + view!!.findViewById<ImageView>(R.id.iv_buddha).width / 2f
                val focusY = location[1] + view!!.findViewById<ImageView>(R.id.iv_buddha).height / 2f

                val overlayView = layoutInflater.inflate(R.layout.layout_guide_step_3, null)
                val tvFocus = overlayView.findViewById<TextView>(R.id.tv_fake_focus)
                // Assigning the params back is what makes the new 2 × radius size take effect.
                tvFocus.layoutParams.apply {
                    height = (radius * 2)
                    width = (radius * 2)
                }.apply {
                    tvFocus.layoutParams = this
                }

                // Places the square on the circle: with radius 360 and focus (250, 650), the
                // top-left is (-110, 290).
                tvFocus.x = focusX - radius
                tvFocus.y = focusY - radius
                // Tapping the circle forwards to the add button, whose onClick opens
                // GodShrineActivity unless the fast-click check drops it; then the step is marked
                // done.
                tvFocus.setOnClickListener {
                    view!!.findViewById<ImageView?>(R.id.btn_add_buddha)?.performClick()
                    UmengUtils.sendGuideEvent(activity, "点击新手引导第3步")
                    AppPreference.getInstance().setGuideStep3Clicked(true)
                    spotlight.finish()
                }

                val ivGuide = overlayView.findViewById<ImageView>(R.id.iv_guide)
                // Offset from the image's top edge rather than its centre: 400 + 360 × 1.5 = 940.
                ivGuide.y = location[1] + radius * 1.5f

                overlayView.findViewById<View>(R.id.btn_skip).setOnClickListener {
                    UmengUtils.sendGuideEvent(activity, "在第3步点击跳过")
                    AppPreference.getInstance().setGuideStepSkipped(true)
                    spotlight.finish()
                }

                targets.add(
                        Target.Builder()
                                .setAnchor(view!!.findViewById<ImageView>(R.id.iv_buddha))
                                .setShape(Circle(radius.toFloat()))
                                .setOverlay(overlayView)
                                .build()
                )
            }
        }
        targets
    }
    /**
     * Reads through the same Lazy, so the first access runs the builder above.
     */
    internal val spotlightTargets: ArrayList<Target> by spotlightTargetsLazy

    /**
     * Reading spotlightTargets here forces the targets to be built, so the Spotlight must only be
     * created after layout, as showGuide does.
     */
    internal val spotlight: Spotlight by lazy {
        Spotlight.Builder(requireActivity())
                .setTargets(spotlightTargets)
                .setBackgroundColorRes(R.color.spotlightBackground)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .build()
    }

}
