/*
 * Builds the spotlight tutorial targets for MainActivity: one target for each guide step that has
 * not been clicked and whose button is in the layout, and none once the guide has been skipped.
 * Each step reads its button's window position and size, then anchors a 50 dp circle at a point
 * derived from them. It inflates the step's overlay and puts a square view over the circle so taps
 * there reach the step's click listener. It also wires the skip button. Positions come from
 * measured views, so the result is only correct after the buttons are laid out.
 */
package com.velrito.maroon.monkey.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.preference.AppPreference
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle

import java.util.ArrayList

import kotlin.jvm.functions.Function0

internal class SpotlightTargetsLambda(val activity: MainActivity)
    : Function0<ArrayList<Target>> {
    override fun invoke(): ArrayList<Target> {
        val list = ArrayList<Target>()
        // The skip flag overrides both per-step flags, so a skipped guide yields no targets at
        // all.
        if (!AppPreference.getInstance().isGuideStepSkipped) {
            // Pixel radius shared by the circle shape and the square tap view, so the two always
            // cover the same area.
            val radius = ConvertUtils.dp2px(50f)

            // guide 1 state
            if (!AppPreference.getInstance().isGuideStep1Clicked
                    && activity.findViewById<ImageView>(R.id.btn_set_off) != null) {
                // get BtnSetOff's location in the window
                val screenLocation1 = IntArray(2)
                activity.findViewById<ImageView>(R.id.btn_set_off)
                        .getLocationInWindow(screenLocation1)

                // Anchor X is the button's horizontal center, and anchor Y sits 70% down the
                // button. For example, a button at (100, 400) that is 80 by 120 px gives (140,
                // 484).
                val btn1CenterX = screenLocation1[0].toFloat() + activity
                        .findViewById<ImageView>(R.id.btn_set_off).width / 2.0f
                val btn1CenterY = screenLocation1[1].toFloat() + activity
                        .findViewById<ImageView>(R.id.btn_set_off).height * 2.8f / 4

                val firstOverlay = activity.layoutInflater
                        .inflate(R.layout.layout_guide_step_1, null)

                // fake the center point of the first target
                val firstFake = firstOverlay.findViewById<TextView>(R.id.tv_fake_focus)
                // The tap view becomes a square of side 2 * radius, which is the circle's bounding
                // box.
                val params = firstFake.layoutParams
                params.height = radius * 2
                params.width = radius * 2
                firstFake.layoutParams = params
                // anchor the first guide
                firstFake.x = btn1CenterX - radius
                // Subtracting the radius from both coordinates puts the square's center on the
                // anchor. With anchor (140, 484) and radius 150 px, the square's corner is at
                // (-10, 334).
                firstFake.y = btn1CenterY - radius
                // A tap inside the highlighted circle is handled as clicking step 1.
                firstFake.setOnClickListener(GuideStep1ClickListener(activity))

                // set the position for the step 1 guide
                val firstIvGuide = firstOverlay.findViewById<ImageView>(R.id.iv_guide)
                // The guide image starts at the button's right edge and one button height above
                // its top.
                firstIvGuide.x = screenLocation1[0].toFloat() + activity.findViewById<ImageView>(R.id
                        .btn_set_off).width
                firstIvGuide.y = screenLocation1[1].toFloat() - activity.findViewById<ImageView>(R.id
                        .btn_set_off).height

                val firstSkip = firstOverlay.findViewById<View>(R.id.btn_skip)
                firstSkip.setOnClickListener(GuideSkipStep1Listener(activity))

                // The target uses the same anchor and radius as the tap view, so the spotlight
                // hole and the clickable area line up.
                list.add(Target.Builder()
                        .setAnchor(btn1CenterX, btn1CenterY)
                        .setShape(Circle(radius.toFloat()))
                        .setOverlay(firstOverlay)
                        .build())
            }
            // guide 2 state
            if (!AppPreference.getInstance().isGuideStep2Clicked
                    && activity.findViewById<ImageView>(R.id.btn_pray) != null) {
                // get BtnPray's location in the window
                val screenLocation2 = IntArray(2)
                activity.findViewById<ImageView>(R.id.btn_pray)
                        .getLocationInWindow(screenLocation2)

                val btn2CenterX = screenLocation2[0].toFloat() + activity
                        .findViewById<ImageView>(R.id.btn_pray).width / 2.0f
                val btn2CenterY = screenLocation2[1].toFloat() + activity
                        .findViewById<ImageView>(R.id.btn_pray).height * 2.8f / 4

                val secondOverlay = activity.layoutInflater
                        .inflate(R.layout.layout_guide_step_2, null)

                // fake the center point of the second target
                val secondFake = secondOverlay.findViewById<TextView>(R.id.tv_fake_focus)
                val params = secondFake.layoutParams
                params.height = radius * 2
                params.width = radius * 2
                secondFake.layoutParams = params
                // anchor the second guide
                secondFake.x = btn2CenterX - radius
                secondFake.y = btn2CenterY - radius
                secondFake.setOnClickListener(GuideStep2ClickListener(activity))

                // set the position for the step 2 guide
                val secondIvGuide = secondOverlay.findViewById<ImageView>(R.id.iv_guide)
                // Only Y is moved here. X keeps whatever position the step 2 layout gives the
                // image.
                secondIvGuide.y = screenLocation2[1].toFloat() - activity.findViewById<ImageView>(R.id
                        .btn_pray).height
                val secondSkip = secondOverlay.findViewById<View>(R.id.btn_skip)
                secondSkip.setOnClickListener(GuideSkipStep2Listener(activity))
                // Appended after step 1, so when both steps are pending, step 1 is shown first.
                list.add(Target.Builder()
                        .setAnchor(btn2CenterX, btn2CenterY)
                        .setShape(Circle(radius.toFloat()))
                        .setOverlay(secondOverlay)
                        .build())
            }
        }
        // Empty when the guide is skipped, both steps are clicked, or neither button exists.
        return list
    }
}
