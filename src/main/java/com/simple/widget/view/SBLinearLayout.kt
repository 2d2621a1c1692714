/*
 * A LinearLayout that, from each of its three constructors, sets its top padding to the height
 * Views.statusBarHeight returns and its left, right and bottom padding to 0.
 */
package com.simple.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.simple.widget.Views

class SBLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs after the super constructor, so XML padding is overwritten; a null context is passed on
     * to Views.statusBarHeight as it is.
     */
    fun init(context: Context?) {
        setPadding(0, Views.statusBarHeight(context), 0, 0)
    }

}
