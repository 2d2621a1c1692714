/*
 * Int codes 0 to 3 for reported events: activation, registration, payment and being active on the
 * next day.
 */
package com.velrito.maroon.monkey.bean.constant

class ReporterType {

    companion object {

        /**
         * 激活
         */
        const val TYPE_ACTIVATION = 0

        /**
         * 注册
         */
        const val TYPE_REGISTER = 1

        /**
         * 支付
         */
        const val TYPE_PAY = 2

        /**
         * 次日活跃
         */
        const val TYPE_NEXT_DAY_ACTIVE = 3

    }

}
