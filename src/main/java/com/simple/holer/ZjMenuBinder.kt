/*
 * Shows a group row with an icon, a title and a three-column grid of entries, and tapping an entry
 * opens ZheJiSelectAct. The binder inflates the group layout and calls the holder's bind. That
 * method fills the holder's own ChildAdapter and sizes the nested RecyclerView to fit every grid
 * row. ChildViewHolder keeps its bound string so the click handler can send it as the jrName
 * extra.
 */
package com.simple.holer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.simple.calendar.zj.ZheJiSelectAct
import com.simple.holer.bean.HuangDaoZj
import com.simple.widget.Views
import com.simple.widget.os.lastClickTime
import com.velrito.calendar.R

/**
 * 黄道择吉 子节点
 */
class ZjMenuBinder : ItemViewBinder<HuangDaoZj, ZjMenuBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: HuangDaoZj) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_h_zj_menu, parent ,false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
        var icLib: ImageView = itemView.findViewById<ImageView>(R.id.ivLabIc)
        var childRecyclerView = itemView.findViewById<RecyclerView>(R.id.childRecyclerView)
        /**
         * Each group holder owns one ChildAdapter, which is reused on every rebind.
         */
        var childAdapter: ChildAdapter = ChildAdapter()
        private val column = 3
        init {
            childRecyclerView.layoutManager = GridLayoutManager(itemView.context, column)
            childRecyclerView.adapter = childAdapter
        }

        fun bind(data:HuangDaoZj) {
            data.ic?.let {
                // toInt() turns ic into a drawable resource id; a null ic leaves whatever icon the
                // recycled view last showed.
                icLib.setImageResource(it.toInt())
            }
            tvName.text = data.type
            childAdapter.bindData(data.childes)
            // 设置子Rv高度
            var y = data.childes.size/column
            if (data.childes.size % column > 0 ) y++
            val layoutParams: LinearLayout.LayoutParams =  childRecyclerView.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = y * Views.dp2px(itemView.context,52f)
            childRecyclerView.layoutParams = layoutParams
        }
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvValue: TextView = itemView.findViewById<TextView>(R.id.tvValue)
        var str: String = ""
        init {
            tvValue.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // lastClickTime is a top-level value shared by all entries, so a tap within
                    // 500 ms of any accepted tap is ignored.
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        // An empty str, as before the first bind, starts nothing, but the tap
                        // still resets lastClickTime.
                        if (str.length > 0) itemView.context.startActivity(Intent(itemView.context, ZheJiSelectAct::class.java).also { it.putExtra("jrName", str) })
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            })
        }

        fun bind(value:String) {
            str = value
            tvValue.text = value
        }
    }

    /**
     * 子 List
     */
    class ChildAdapter : RecyclerView.Adapter<ChildViewHolder>() {
        var arrayList: MutableList<String> = mutableListOf<String>()

        fun bindData(list: List<String>){
            // The list is copied, not kept, so later changes to the caller's list only show up
            // after another bindData.
            arrayList.clear()
            arrayList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_h_zj_menu_item,parent,false)
            return ChildViewHolder(view)
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            holder.bind(arrayList[position])
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }
    }

}
