/*
 * Supplies the red packet fragment that RedPacketFragment.getInstance returns for index 6, as a
 * no-argument function.
 */
package com.velrito.maroon.monkey.ui.activity

import com.velrito.maroon.monkey.ui.fragment.RedPacketFragment

/**
 * 获取第六个红包界面的Provider
 */
internal object SixRedPacketFragmentProvider : Function0<RedPacketFragment> {
    override fun invoke(): RedPacketFragment {
        return RedPacketFragment.getInstance(6)
    }
}
