/*
 * Supplies the red packet fragment that RedPacketFragment.getInstance returns for index 1, as a
 * no-argument function.
 */
package com.velrito.maroon.monkey.ui.activity

import com.velrito.maroon.monkey.ui.fragment.RedPacketFragment

/**
 * 返回第一个红包界面的Provider
 */
internal object OneRedPacketFragmentProvider : Function0<RedPacketFragment> {
    override fun invoke(): RedPacketFragment {
        return RedPacketFragment.getInstance(1)
    }
}
