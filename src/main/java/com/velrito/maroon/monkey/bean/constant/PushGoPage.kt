/*
 * String keys for the page a push opens: lantern for the small shrine, market for the merits
 * ranking, prayer for praying at once.
 */
package com.velrito.maroon.monkey.bean.constant

class PushGoPage {

    companion object {

        /**
         * 进入小神龛
         */
        const val PAGE_LANTERN = "lantern"

        /**
         * 进入功德排行
         */
        const val PAGE_MARKET = "market"

        /**
         * 立即祈福
         */
        const val PAGE_PRAYER = "prayer"

    }

}
