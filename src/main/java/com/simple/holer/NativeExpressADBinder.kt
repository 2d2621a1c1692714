/*
 * Supplies a list row for NEadBean items, built around a FrameLayout; the binder inflates
 * layout_h_ne_ad and passes each item to the holder's bindData.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.simple.holer.bean.NEadBean
import com.velrito.calendar.R

class NativeExpressADBinder : ItemViewBinder<NEadBean, NativeExpressADBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: NEadBean) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_h_ne_ad, parent ,false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This lookup runs once per holder, so a recycled row keeps the same container view.
         */
        var adContainer = itemView.findViewById<FrameLayout>(R.id.adContainer)
        fun bindData(data: NEadBean) {

        }
    }
}
