/*
 * Int codes for a firecracker's state: 0 stopped, 1 firing, 2 bang.
 */
package com.velrito.maroon.monkey.bean.constant

class FirecrackerState {

    companion object {

        /**
         * 停止
         */
        const val STOP = 0

        /**
         * 燃放中
         */
        const val FIRING = 1

        /**
         * 爆炸
         */
        const val BANG = 2

    }

}
