/*
 * Shows an Int item as text in a list row. The holder finds its TextView once, and
 * onBindViewHolder writes item.toString() into it, so 7 shows as "7".
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.velrito.calendar.R

class EmptyBinder : ItemViewBinder<Int,EmptyBinder.ViewHolder>(){


    override fun onBindViewHolder(holder: ViewHolder, item: Int) {
        holder.tvNumber.text = item.toString()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_h_empty, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        lateinit var tvNumber: TextView

        init {
            tvNumber = itemView.findViewById(R.id.tvNumber)
        }
    }


}
