/*
 * Two Int codes for a change record: income is 1, expense is 2.
 */
package com.velrito.maroon.monkey.bean.constant

class ChangeDetailType {

    companion object {

        const val TYPE_INCOME = 1


        const val TYPE_EXPENSE = 2

    }

}
