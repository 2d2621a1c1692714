/*
 * Int codes for the span a merits ranking covers: 1 all-time total, 2 this week, 3 today.
 */
package com.velrito.maroon.monkey.bean.constant

class MeritsRankType {

    companion object {

        /**
         * 总排行
         */
        const val TYPE_TOTAL_RANK = 1

        /**
         * 周排行
         */
        const val TYPE_WEEK_RANK = 2

        /**
         * 日排行
         */
        const val TYPE_TODAY_RANK = 3

    }

}
