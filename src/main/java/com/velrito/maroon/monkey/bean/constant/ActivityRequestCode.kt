/*
 * Four distinct Int request codes, 0x1000 through 0x1003, in a companion object; the class is
 * Serializable but holds no instance state.
 */
package com.velrito.maroon.monkey.bean.constant

import java.io.Serializable

class ActivityRequestCode : Serializable {

    companion object {

        /**
         * 五星好评
         */
        const val REQUEST_CODE_MARK_5_STARS = 0x1000

        /**
         * 添加祈福人
         */
        const val REQUEST_CODE_ADD_BLESS_PERSON = 0x1001

        /**
         * 支付供品
         */
        const val REQUEST_CODE_PAY_OBLATION = 0x1002

        /**
         * 功德排行榜中的我的
         */
        const val REQUEST_CODE_MERITS_RANK_MINE = 0x1003

    }

}
