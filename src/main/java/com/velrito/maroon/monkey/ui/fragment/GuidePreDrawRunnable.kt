/*
 * When run, starts the fragment's spotlight guide, but only if it has at least one target.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.view.View

class GuidePreDrawRunnable(
    private val view: View,
    private val fragment: GodPrayFragment
) : Runnable {
    override fun run() {
        if (!fragment.spotlightTargets.isEmpty()) {
            fragment.spotlight.start()
        }
    }
}
