/*
 * Builds the observer that reflects the current lantern in the lantern button. With a lantern, it
 * hands the entrance drawable and the lantern's img2 to GlideUtils for the button and stops the
 * twinkle animation. With null, it sets the plain entrance drawable and starts twinkling instead.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.Lantern
import com.velrito.maroon.monkey.utils.GlideUtils

/**
 * 本类用于生成LiveData<Lantern>的观察者，并会通过观察者更新UI
 */
internal class LanternObserverFactory(private val fragment: GodPrayFragment) :
    () -> Observer<Lantern?> {
    override fun invoke(): Observer<Lantern?> {
        return Observer {
            if (it != null) {
                GlideUtils.showImageFitCenter(
                    fragment.activity,
                    fragment.requireView().findViewById(R.id.btn_lantern),
                    R.drawable.ic_lantern_entrance,
                    it.img2
                )
                fragment.stopLanternTwinkleAnim()
            } else {
                fragment.requireView().findViewById<ImageView>(R.id.btn_lantern)
                    .setImageResource(R.drawable.ic_lantern_entrance)
                fragment.startLanternTwinkleAnim()
            }
        }
    }
}
