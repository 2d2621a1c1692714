/*
 * Shows a JrCountBean as a list card. The holder finds its three TextViews once; each bind copies
 * the bean's source text and note into two of them and turns the name and count into one count
 * sentence for the third.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.simple.holer.bean.JrCountBean
import com.velrito.calendar.R

class JrCountBinder : ItemViewBinder<JrCountBean, JrCountBinder.ViewHolder>(){


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_h_jr_count, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JrCountBean) {
        holder.bindData(item)
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        lateinit var tvJrExplan:TextView
        lateinit var tvJrSourceName:TextView
        lateinit var tvJrCount:TextView

        init {
            tvJrExplan = itemView.findViewById(R.id.tvJrExplan)
            tvJrSourceName = itemView.findViewById(R.id.tvJrSourceName)
            tvJrCount = itemView.findViewById(R.id.tvJrCount)
        }

        fun bindData(data:JrCountBean){
            tvJrSourceName.text = data.souseStr
            tvJrExplan.text = data.zhushi
            tvJrCount.text = changeDayCount(data.name,data.count)
        }

        /**
         * Puts name and count inside fixed Chinese text. For name N and count 3 it returns
         * "近期宜N的日子共有3天"; the count is added as given, so 0 or a negative number shows as it is.
         */
        fun changeDayCount(name: String, count: Int): String {
            val sb = StringBuilder()
            sb.append("近期宜")
                    .append(name)
                    .append("的日子共有")
                    .append( count)
                    .append("天")
            return sb.toString()
        }

    }

}
