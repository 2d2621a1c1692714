/*
 * Base list view holder that receives a new date through onDataChange.
 */
package com.simple.holer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simple.libcalendar.Calendar

abstract class BaseDateVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onDataChange(calendar: Calendar)
}
