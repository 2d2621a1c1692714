/*
 * Binds each BottomBean to an inflated bottom-space layout, and binding writes nothing into the
 * view.
 */
package com.simple.holer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.simple.holer.bean.BottomBean
import com.velrito.calendar.R

class BottomBinder : ItemViewBinder<BottomBean,BottomBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout's params resolve.
        return ViewHolder(
                inflater.inflate(R.layout.layout_h_bottom_space, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BottomBean) {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
