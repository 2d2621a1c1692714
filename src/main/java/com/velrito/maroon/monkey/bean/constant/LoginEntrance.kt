/*
 * Int codes 0 to 7 for where a login was started from. 0 means no entrance, and each other value
 * stands for one screen or action, such as the drawer avatar, the rank list or a holiday red
 * packet.
 */
package com.velrito.maroon.monkey.bean.constant

class LoginEntrance {

    companion object {

        /**
         * 无
         */
        const val ENTRANCE_NONE = 0

        /**
         * 抽屉头像
         */
        const val ENTRANCE_DRAWER_AVATAR = 1

        /**
         * 我要领取
         */
        const val ENTRANCE_OPEN_RED_PACKET = 2

        /**
         * 我要祈福
         */
        const val ENTRANCE_PRAYER = 3

        /**
         * 进入排行榜
         */
        const val ENTRANCE_RANK = 4

        /**
         * 进入小神龛
         */
        const val ENTRANCE_GOD_SHRINE = 5

        /**
         * 领取节日红包
         */
        const val ENTRANCE_HOLIDAY_RED_PACKET = 6

        /**
         * 神明详情
         */
        const val ENTRANCE_GOD_DETAIL = 7

    }

}
