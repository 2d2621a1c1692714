/*
 * Shows one row per time period with a 吉 or 凶 label. The binder inflates the row and passes each
 * item to the holder's bindData. That method takes one character from the time string, uses it as
 * the row label and as the GzProvider lookup key, and picks the style by searching the jx text for
 * 吉.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.wuxing.GzProvider
import com.drakeet.multitype.ItemViewBinder
import com.simple.holer.bean.TimeJxBean
import com.velrito.calendar.R

class TimeJxBinder : ItemViewBinder<TimeJxBean, TimeJxBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: TimeJxBean) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_h_time_jx, parent ,false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTimeStr = itemView.findViewById<TextView>(R.id.tvTimeStr)
        var tvJxStr = itemView.findViewById<TextView>(R.id.tvJxStr)
        var tvTimeFullName = itemView.findViewById<TextView>(R.id.tvTimeFullName)
        var tvZhiShen = itemView.findViewById<TextView>(R.id.tvZhiShen)
        var zsExplain = itemView.findViewById<TextView>(R.id.zsExplain)

        fun bindData(data: TimeJxBean) {
            // Takes the second character of the time string, so time must be at least two
            // characters long or this throws. For a two-character time, that character is its
            // last.
            val substring = data.time.substring(1, 2)
            tvTimeStr.text = substring
            // GzProvider.getTimeBySc receives only that single character, and its result is shown
            // in full-width parentheses after the whole time string plus 时.
            tvTimeFullName.text = "${data.time}时（${GzProvider.getTimeBySc(substring)}）"
            // indexOf returns -1 when 吉 is absent and 0 when it comes first, so a jx such as "吉神"
            // falls into the 凶 branch; only a 吉 at index 1 or later gives 吉.
            if (data.jx.indexOf("吉") > 0 ) {
                tvJxStr.text = "吉"
                tvJxStr.setBackgroundResource(R.drawable.ic_time_j_bg)
                tvJxStr.setTextColor(0xffffca75.toInt())
            } else {
                tvJxStr.text = "凶"
                tvJxStr.setBackgroundResource(R.drawable.ic_time_x_bg)
                tvJxStr.setTextColor(0xff6b5737.toInt())
            }
            tvZhiShen.text = "${substring}时值神：${data.jx}"
            zsExplain.text = data.jxExplain
        }
    }
}
