/*
 * Lets callers push a new date into an almanac row's holder through onDateChange.
 */
package com.simple.holer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simple.libcalendar.Calendar

abstract class BaseAlmanacBinder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onDateChange(calendar: Calendar)

}
