/*
 * Int codes for how a payment is made: -1 is the unset default, then 1 balance, 2 WeChat, 3 Alipay
 * and 4 free of charge.
 */
package com.velrito.maroon.monkey.bean.constant

class PayType {

    companion object {

        /**
         * 默认值
         */
        const val TYPE_UNKNOWN = -1

        /**
         * 余额
         */
        const val TYPE_BALANCE = 1

        /**
         * 微信
         */
        const val TYPE_WECHAT = 2

        /**
         * 支付宝
         */
        const val TYPE_ALIPAY = 3

        /**
         * 免单
         */
        const val TYPE_FOR_FREE = 4

    }

}
