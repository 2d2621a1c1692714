/*
 * Builds a horizontal row of equal-width NavTabView children from a NavModel list and keeps one
 * selected. A click accepted at least 500 ms after the last one calls setCurrTab, which marks only
 * that child selected, reports the index and the model's actionTag to itemSelectListener, then
 * stores currIndex. models and children share indices because both come from the same list.
 */
package com.simple.view.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.simple.widget.os.lastClickTime

class NavBarView : LinearLayout {
    var models: MutableList<NavModel> = mutableListOf()
    var currIndex: Int = -1
    var itemSelectListener: OnItemSelectListener? = null
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    fun init(context: Context) {
        orientation = HORIZONTAL
    }

    fun bindNavModel(data: List<NavModel>) {
        models.clear()
        models.addAll(data)
        removeAllViews()
        // One params object for every child: width 0 with weight 1 splits the row evenly.
        val lp = LayoutParams(0, -1)
        lp.weight = 1f
        models.forEachIndexed { index, bean ->
            NavTabView(context).apply {
                bindModel(bean)
                setOnClickListener {
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        if (!isSelected
                            && currIndex != index
                        ) {
                            setCurrTab(index)
                        }
                        // Updated for every accepted click, even on the selected tab, restarting
                        // the 500 ms window.
                        lastClickTime = System.currentTimeMillis()
                    }
                }
                this@NavBarView.addView(this, lp)
            }
        }

    }


    fun setCurrTab(index: Int) {

        if (index >= childCount) return
        for (i in 0 until childCount) {
            val navTabView = getChildAt(i)
            navTabView.isSelected = i == index
        }
        // Called before currIndex changes, so the listener still sees the previous index.
        this.itemSelectListener?.onSelected(index, models[index].actionTag)
        currIndex = index
    }

    interface OnItemSelectListener {
        fun onSelected(index: Int, tag: String)
    }

}
