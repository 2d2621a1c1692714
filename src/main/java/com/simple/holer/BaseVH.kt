/*
 * ViewHolder base that keeps the activity as a weak reference; setAct stores it before calling the
 * onBindAct hook, so overrides can already read wfAct.
 */
package com.simple.holer

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

open class BaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected var wfAct: WeakReference<FragmentActivity>? = null

    fun setAct(act: WeakReference<FragmentActivity>) {
        this.wfAct = act
        onBindAct()
    }

    open fun onBindAct() {

    }
}
