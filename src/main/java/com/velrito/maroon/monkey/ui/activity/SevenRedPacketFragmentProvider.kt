/*
 * Supplies the red packet fragment that RedPacketFragment.getInstance returns for index 7, as a
 * no-argument function.
 */
package com.velrito.maroon.monkey.ui.activity

import com.velrito.maroon.monkey.ui.fragment.RedPacketFragment

/**
 * 获取第七个红包界面的Provider
 */
internal object SevenRedPacketFragmentProvider : Function0<RedPacketFragment> {
    override fun invoke(): RedPacketFragment {
        return RedPacketFragment.getInstance(7)
    }
}
