/*
 * Inflates a fixed footer layout for FullBottomBean items in a MultiType list. The holder keeps no
 * view references and binding does nothing, so each such item shows the layout exactly as
 * inflated, whatever the bean holds.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.simple.holer.bean.FullBottomBean
import com.velrito.calendar.R

class FullBottomBinder : ItemViewBinder<FullBottomBean, FullBottomBinder.ViewHolder>(){


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_h_full_bottom, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FullBottomBean) {

    }


    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    }
}
