/*
 * Int codes 1 to 4 for how long a lantern order lasts: one day, one week, one month or one
 * quarter, rising with the length.
 */
package com.velrito.maroon.monkey.bean.constant

class LanternOrderType {

    companion object {

        /**
         * 1一天
         */
        const val TYPE_ONE_DAY = 1

        /**
         * 2一周
         */
        const val TYPE_ONE_WEEK = 2

        /**
         * 3一月
         */
        const val TYPE_ONE_MONTH = 3

        /**
         * 4一季度
         */
        const val TYPE_ONE_QUARTER = 4

    }

}
