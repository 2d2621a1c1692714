/*
 * Shows up to nine gods of one type in a shrine grid and, for the Taoist grid, runs a one-step
 * Spotlight guide over the first slot. initData fills each slot from the database list by index,
 * and the first image's Glide load callback calls showGuide, which waits for a pre-draw pass
 * before building and starting the Spotlight. Clicking a slot opens GodDetailActivity for that
 * god. The one exception is the first slot while the guide is running and a user is logged in:
 * that click asks the presenter to bring the god in, and onGodComeSuccess then stores it locally,
 * posts a sticky event and unwinds activities.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.event.MessageEvent
import com.velrito.maroon.monkey.mvp.contextCompat
import com.velrito.maroon.monkey.mvp.presenter.GodShrinePresenter
import com.velrito.maroon.monkey.mvp.view.GodShrineView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.ActivityManagerHelper
import com.velrito.maroon.monkey.ui.activity.GodDetailActivity
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.UmengUtils
import com.velrito.maroon.monkey.utils.VisitorStore
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import org.greenrobot.eventbus.EventBus

class GodShrineFragment : BasePager2MvpFragment<GodShrineView, GodShrinePresenter>(), GodShrineView, View.OnClickListener {

    /**
     * Read back with getInt although getInstance stores it via putSerializable; a boxed Int comes
     * back as the same int, and a missing key falls back to God.TYPE_BUDDHISM.
     */
    private val godType by lazy {
        arguments?.getInt(EXTRA_GOD_TYPE, God.TYPE_BUDDHISM)
    }

    /**
     * Read once, on first use, from the database for the argument's type; the non-null assertion
     * relies on initData returning early when there are no arguments.
     */
    private val godList by lazy {//2佛教 1道教
        AppDatabase.getInstance().godDao().getGodByType(godType!!)
    }

    /**
     * The god at list index i is drawn in slot i, so these nine views also fix how many gods the
     * grid can show.
     */
    private val godImage by lazy {
        arrayOf(
                view!!.findViewById<ImageView>(R.id.iv_1),
                view!!.findViewById<ImageView>(R.id.iv_2),
                view!!.findViewById<ImageView>(R.id.iv_3),
                view!!.findViewById<ImageView>(R.id.iv_4),
                view!!.findViewById<ImageView>(R.id.iv_5),
                view!!.findViewById<ImageView>(R.id.iv_6),
                view!!.findViewById<ImageView>(R.id.iv_7),
                view!!.findViewById<ImageView>(R.id.iv_8),
                view!!.findViewById<ImageView>(R.id.iv_9)
        )
    }

    private val godLabel by lazy {
        arrayOf(
                view!!.findViewById<TextView>(R.id.tv_1),
                view!!.findViewById<TextView>(R.id.tv_2),
                view!!.findViewById<TextView>(R.id.tv_3),
                view!!.findViewById<TextView>(R.id.tv_4),
                view!!.findViewById<TextView>(R.id.tv_5),
                view!!.findViewById<TextView>(R.id.tv_6),
                view!!.findViewById<TextView>(R.id.tv_7),
                view!!.findViewById<TextView>(R.id.tv_8),
                view!!.findViewById<TextView>(R.id.tv_9)
        )
    }

    /**
     * Built lazily on first access from showGuide's pre-draw callback, so the window location and
     * size of iv_1 are measured after layout. The list is empty when the guide was skipped or step
     * 4 was already clicked, and holds one target otherwise.
     */
    private val spotlightTargets by lazy {
        val targets = arrayListOf<Target>()
        if (!AppPreference.getInstance().isGuideStepSkipped) {
            if (!AppPreference.getInstance().isGuideStep4Clicked) {
                if (view!!.findViewById<ImageView>(R.id.iv_1) != null) {
                    val location = IntArray(2)
                    view!!.findViewById<ImageView>(R.id.iv_1).getLocationInWindow(location)
                    val x = location[0].toFloat()
                    val y = location[1].toFloat()

                    //第四步
                    val rl4 = layoutInflater.inflate(R.layout.layout_guide_step_4, null) as RelativeLayout
                    // The fake focus view takes iv_1's size and window position, so it sits
                    // exactly over the first slot inside the overlay.
                    rl4.findViewById<TextView>(R.id.tv_fake_focus).apply {
                        val layoutParams = layoutParams
                        layoutParams.width = view!!.findViewById<ImageView>(R.id.iv_1).width
                        layoutParams.height = view!!.findViewById<ImageView>(R.id.iv_1).height
                        setLayoutParams(layoutParams)
                        this.x = x
                        this.y = y
                        setOnClickListener {
                            UmengUtils.sendGuideEvent(activity, "点击新手引导第4步")
                            // performClick runs before spotlight.finish, so hasGuideStarted is
                            // still true when onClick checks it and the request path is taken
                            // instead of the detail page.
                            view!!.findViewById<ImageView>(R.id.iv_1).performClick()
                            if (!AppPreference.getInstance().isGuideStep4Clicked) {
                                AppPreference.getInstance().isGuideStep4Clicked = true
                                spotlight.finish()
                            }
                        }
                    }
                    // Places the hint image at three quarters of the slot's width and half its
                    // height from its corner; for a 200 by 200 slot, integer maths gives offsets
                    // of 150 and 100.
                    rl4.findViewById<ImageView>(R.id.iv_guide).apply {
                        this.x = x + view!!.findViewById<ImageView>(R.id.iv_1).width * 3 / 4
                        this.y = y + view!!.findViewById<ImageView>(R.id.iv_1).height / 2
                    }
                    // Skipping sets a flag that keeps spotlightTargets empty in later instances,
                    // so the guide is not shown again.
                    rl4.findViewById<View>(R.id.btn_skip).setOnClickListener {
                        UmengUtils.sendGuideEvent(activity, "在第4步点击跳过")
                        AppPreference.getInstance().isGuideStepSkipped = true
                        spotlight.finish()
                    }
                    // The circle's radius is half of iv_1's height, so it covers the slot's full
                    // height.
                    targets.add(Target.Builder().setAnchor(view!!.findViewById(R.id.iv_1)).setShape(Circle(view!!.findViewById<ImageView>(R.id.iv_1).height / 2f)).setOverlay(rl4).build())
                }
            }

        }
        targets
    }

    /**
     * Built only when showGuide finds targets. The click handlers above reach it lazily, so it is
     * created from the targets that are already computed.
     */
    private val spotlight: Spotlight by lazy {
        Spotlight.Builder(activity!!)
                .setTargets(spotlightTargets)
                .setBackgroundColorRes(R.color.spotlightBackground)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(object : OnSpotlightListener {

                    // These callbacks are the only writers of hasGuideStarted, which onClick reads
                    // to choose the request path for the first slot.
                    override fun onStarted() {
                        hasGuideStarted = true
                    }

                    override fun onEnded() {
                        hasGuideStarted = false
                    }
                })
                .build()
    }

    private var hasGuideStarted = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_shrine
    }

    override fun initPresenter(): GodShrinePresenter {
        return GodShrinePresenter(this)
    }

    override fun loadData() {

    }

    /**
     * Each god gets its image and its text label in the slot with its own index, and a list with
     * no gods leaves every slot untouched.
     */
    override fun initData() {
        if (arguments == null) {
            return
        }
        if (godList.isNotEmpty()) {
            godList.forEachIndexed { index, god ->
                Log.d("LoadGod", "god=$god")
                GlideUtils.showImageFitCenter(activity, godImage[index], 0, god.imgUrl3, object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        Log.e("LoadGod", "onLoadFailed>>url=${god.imgUrl3},,,error=${e?.message}${e?.logRootCauses("onLoadFailed")}")
                        return false
                    }

                    // Only the Taoist grid's first image, once loaded with a non-null bitmap,
                    // triggers the guide. Returning false lets Glide still put the bitmap into the
                    // view.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        if (godType == God.TYPE_TAOISM && index == 0 && resource != null) {
                            showGuide()
                        }
                        return false
                    }
                })
                godLabel[index].text = god.moral
            }
        }
    }

    /**
     * All nine slots share onClick, which looks up the god by the clicked view.
     */
    override fun initListener() {
        view!!.findViewById<ImageView>(R.id.iv_1).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_2).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_3).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_4).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_5).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_6).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_7).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_8).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_9).setOnClickListener(this)
    }

    override fun onFailure(msg: String?) {
    }

    /**
     * The first god in the list is the one the request was sent for, because only iv_1 calls
     * setGodCome.
     */
    override fun onGodComeSuccess() {
        // The hall shows the gods kept on this device, so the god the server took in is kept too.
        VisitorStore.addGod(godList[0])
        ToastUtils.showShort("请神成功")
        // The sticky MessageEvent(1) is kept by EventBus, so a subscriber that registers after
        // this screen closes still gets it.
        EventBus.getDefault().postSticky(MessageEvent(1))
        ActivityManagerHelper.getInstance().finishUntil(GodPrayActivity::class.java)
    }

    /**
     * A click is dropped when ClickUtils reports a fast repeat for this view id.
     */
    override fun onClick(v: View?) {
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        // A slot past the end of the list holds no god.
        if (godImage.indexOfFirst { it == v } >= godList.size) return

        // The analytics event differs by type, and no event is sent for any other type.
        when (godType) {
            God.TYPE_TAOISM -> UmengUtils.sendQifuClickGFSMEvent(activity, "点击任意道教神仙")
            God.TYPE_BUDDHISM -> UmengUtils.sendQifuClickGFSMEvent(activity, "点击任意佛教菩萨")
        }

        when (v.id) {
            R.id.iv_1 -> {
                // The request needs a logged-in user's unionId; without a login, or outside the
                // guide, the first slot behaves like the others and opens the detail page.
                if (hasGuideStarted && AppPreference.getInstance().hasUserLogin()) {
                    val loginUser = AppPreference.getInstance().loginUser
                    mPresenter?.setGodCome(loginUser.unionId, godList[0].id)
                } else
                    GodDetailActivity.startActivity(contextCompat, godList[0])
            }
            R.id.iv_2 -> GodDetailActivity.startActivity(contextCompat, godList[1])
            R.id.iv_3 -> GodDetailActivity.startActivity(contextCompat, godList[2])
            R.id.iv_4 -> GodDetailActivity.startActivity(contextCompat, godList[3])
            R.id.iv_5 -> GodDetailActivity.startActivity(contextCompat, godList[4])
            R.id.iv_6 -> GodDetailActivity.startActivity(contextCompat, godList[5])
            R.id.iv_7 -> GodDetailActivity.startActivity(contextCompat, godList[6])
            R.id.iv_8 -> GodDetailActivity.startActivity(contextCompat, godList[7])
            R.id.iv_9 -> GodDetailActivity.startActivity(contextCompat, godList[8])
        }
    }

    /**
     * Skipped when the fragment is detached. The pre-draw listener defers the start until the
     * decor view is about to draw, so the first access to spotlightTargets measures iv_1 after
     * layout, and it fires once.
     */
    private fun showGuide() {
        if (activity != null) {
            val rootView = activity!!.window.decorView
            OneShotPreDrawListener.add(rootView) {
                if (spotlightTargets.isNotEmpty()) spotlight.start()
            }
        }
    }

    companion object {

        private const val EXTRA_GOD_TYPE = "extra_god_type"

        /**
         * The type is stored with putSerializable and read back with getInt in godType.
         */
        fun getInstance(godType: Int): GodShrineFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_GOD_TYPE, godType)
            val fragment = GodShrineFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
