/*
 * Builds the observer that ages the offerings. Each emitted count of minutes passed is compared
 * with the fragment's end times for flowers, candles, incense, fruit and water. An offering that
 * is present and past its end time has its images reset to the base drawables, its animation
 * stopped if it has one, and its has-flag cleared. Once all five flags are false, the golden light
 * is stopped and hidden. An open offering dialog is then refreshed with the same count.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.velrito.maroon.monkey.R

/**
 * 本类用于生成一个倒计时部分：供品倒计时完后供品恢复成初始状态，香烟雾停止动画
 */
internal class IntervalObserverFactory(private val fragment: GodPrayFragment) :
    () -> Observer<Long> {
    override fun invoke(): Observer<Long> {
        // The comparisons use >=, so an offering with end time 30 expires on the emission of 30
        // itself. The has-flags make each reset happen only once: a later emission of 31 skips the
        // candle block because hasOblationCandle is already false.
        return Observer { minutesPassed ->
            if (minutesPassed >= fragment.oblationFlowerEndTime) {
                if (fragment.hasOblationFlower) {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_flower_left)
                        ?.setImageResource(R.drawable.ic_oblation_flower_base)
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_flower_right)
                        ?.setImageResource(R.drawable.ic_oblation_flower_base)
                    fragment.hasOblationFlower = false
                }
            }
            if (minutesPassed >= fragment.oblationCandleEndTime) {
                if (fragment.hasOblationCandle) {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_left)
                        ?.setImageResource(R.drawable.ic_oblation_candle_base)
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_right)
                        ?.setImageResource(R.drawable.ic_oblation_candle_base)
                    // The flames are hidden here as well as stopped. They become visible again
                    // only through the fire animation's start listener.
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_left)?.visibility = View.INVISIBLE
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_candle_fire_right)?.visibility = View.INVISIBLE
                    fragment.stopCandleFireAnim()
                    fragment.hasOblationCandle = false
                }
            }
            if (minutesPassed >= fragment.oblationIncenseEndTime) {
                if (fragment.hasOblationIncense) {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense)
                        ?.setImageResource(R.drawable.ic_oblation_incense_base)
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_incense_smoke)?.visibility = View.INVISIBLE
                    fragment.stopIncenseSmokeAnim()
                    fragment.hasOblationIncense = false
                }
            }
            if (minutesPassed >= fragment.oblationFruitEndTime) {
                if (fragment.hasOblationFruit) {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_left)
                        ?.setImageResource(R.drawable.ic_oblation_fruit_base)
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_fruit_right)
                        ?.setImageResource(R.drawable.ic_oblation_fruit_base)
                    fragment.hasOblationFruit = false
                }
            }
            if (minutesPassed >= fragment.oblationWaterEndTime) {
                if (fragment.hasOblationWater) {
                    fragment.requireView().findViewById<ImageView>(R.id.iv_oblation_water)
                        ?.setImageResource(R.drawable.ic_oblation_water_base)
                    fragment.hasOblationWater = false
                }
            }
            // This check runs after all five blocks, so the emission that expires the last
            // remaining offering also removes the golden light in the same pass.
            if (!fragment.hasOblationFlower && !fragment.hasOblationCandle && !fragment.hasOblationIncense
                && !fragment.hasOblationFruit && !fragment.hasOblationWater
            ) {
                // The visibility test stops stopGodLightAnim from being called again on later
                // emissions once the light is already hidden.
                if (fragment.requireView().findViewById<ImageView>(R.id.iv_god_golden_light)?.visibility == View.VISIBLE) {
                    fragment.stopGodLightAnim()
                    fragment.requireView().findViewById<ImageView>(R.id.iv_god_golden_light)?.visibility = View.INVISIBLE
                }
            }

            // Copied to a local so the null-checked value is the one that gets refreshed.
            val dialog = fragment.oblationDialog
            if (dialog?.isShowing == true) {
                dialog.refresh(minutesPassed)
            }
        }
    }
}
