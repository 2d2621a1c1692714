/*
 * Fills the provider's local list with three newly created beans in a fixed order: an
 * AlmanacDayBean, an AlmanacYJBean and then a BottomBean.
 */
package com.simple.calendar.provider

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.simple.holer.BaseProvider
import com.simple.holer.bean.AlmanacDayBean
import com.simple.holer.bean.AlmanacYJBean
import com.simple.holer.bean.BottomBean

class AlmanacProvider(context: Context, recyclerView: RecyclerView) :
    BaseProvider(context, recyclerView) {

    override fun bindLocaData() {
        mLocaDatas.add(AlmanacDayBean())
        mLocaDatas.add(AlmanacYJBean())
        mLocaDatas.add(BottomBean())
    }
}
