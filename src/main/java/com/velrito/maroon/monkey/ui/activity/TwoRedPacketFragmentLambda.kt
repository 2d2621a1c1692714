/*
 * Factory object that returns a RedPacketFragment from getInstance with argument 2, for code
 * taking a no-argument function.
 */
package com.velrito.maroon.monkey.ui.activity

import com.velrito.maroon.monkey.ui.fragment.RedPacketFragment

import kotlin.jvm.functions.Function0

internal object TwoRedPacketFragmentLambda : Function0<RedPacketFragment> {
    override fun invoke(): RedPacketFragment {
        return RedPacketFragment.getInstance(2)
    }
}
