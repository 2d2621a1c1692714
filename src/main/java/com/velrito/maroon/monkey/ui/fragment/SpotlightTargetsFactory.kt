/*
 * Builds the guide's spotlight target list, which holds at most the fifth step: a circle centred
 * on the incense image. That step is added only when the guide has not been skipped, step five has
 * not been clicked and the incense view exists. Its overlay carries a focus view over the hole and
 * a skip button. Clicking the focus view forwards the click to the incense frame and ends the
 * guide. The skip button records the skip and ends the guide.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.utils.UmengUtils
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle

internal class SpotlightTargetsFactory(private val fragment: GodPrayFragment) :
    () -> ArrayList<Target> {
    override fun invoke(): ArrayList<Target> {
        val arrayList = ArrayList<Target>()
        //引导第五步
        if (!AppPreference.getInstance().isGuideStepSkipped) {
            if (!AppPreference.getInstance().isGuideStep5Clicked) {
                if (fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense) != null) {
                    // Worked example where 60dp is 120px: an incense view at window (100, 400)
                    // sized 200x160 gives centre (200, 520), a 240px focus box at (80, 400) and
                    // the guide image at y 160.
                    val focusRadius = ConvertUtils.dp2px(60f)
                    val xy5 = IntArray(2)
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense).getLocationInWindow(xy5)
                    // The centre is taken at three quarters of the height, not the middle. A view
                    // not yet laid out has zero size, so the centre would then fall on its
                    // top-left corner.
                    val focusCenterX5 =
                        xy5[0] + fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense).width / 2f
                    val focusCenterY5 =
                        xy5[1] + fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense).height.times(3) / 4f
                    val view5 = fragment.layoutInflater.inflate(R.layout.layout_guide_step_5, null)
                    val tvFocus = view5.findViewById<TextView>(R.id.tv_fake_focus)
                    val layoutParams5 = tvFocus.getLayoutParams()
                    layoutParams5.width = 2 * focusRadius
                    layoutParams5.height = layoutParams5.width
                    tvFocus.layoutParams = layoutParams5
                    // Offsetting by the radius puts the box's centre on the anchor, so the
                    // clickable area matches the circular hole.
                    tvFocus.x = focusCenterX5 - focusRadius
                    tvFocus.y = focusCenterY5 - focusRadius
                    tvFocus.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            UmengUtils.sendGuideEvent(fragment.activity, "点击新手引导第5步")
                            if (fragment.requireView().findViewById<FrameLayout>(R.id.fl_oblation_incense) != null) {
                                fragment.requireView().findViewById<FrameLayout>(R.id.fl_oblation_incense)
                                    .performClick()
                            }
                            // Only the first click saves step five and finishes the spotlight;
                            // later clicks only forward to the incense frame.
                            if (!AppPreference.getInstance().isGuideStep5Clicked) {
                                AppPreference.getInstance().isGuideStep5Clicked = true
                                fragment.spotlight.finish()
                            }
                        }
                    })
                    val ivGuide5 = view5.findViewById<ImageView>(R.id.iv_guide)
                    // The guide image sits one diameter above the top of the focus box.
                    ivGuide5.y = tvFocus.y - 2f * focusRadius
                    val btnSkip5 = view5.findViewById<View>(R.id.btn_skip)
                    btnSkip5.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            UmengUtils.sendGuideEvent(fragment.activity, "在第5步点击跳过")
                            AppPreference.getInstance().isGuideStepSkipped = true
                            fragment.spotlight.finish()
                        }
                    })
                    // The anchor and radius repeat those used for the focus box, which keeps the
                    // hole and the box aligned.
                    val target5 = Target.Builder()
                        .setAnchor(focusCenterX5, focusCenterY5)
                        .setShape(Circle(focusRadius.toFloat()))
                        .setOverlay(view5)
                        .build()
                    arrayList.add(target5)
                }
            }
        }
        return arrayList
    }
}
