/*
 * A FrameLayout that, from each of its three constructors, sets its top padding to the height
 * Views.statusBarHeight returns and its left, right and bottom padding to 0.
 */
package com.simple.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.simple.widget.Views

class SBFrameLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs after the super constructor has read any padding from XML attributes, so those values
     * are replaced, not added to.
     */
    fun init(context: Context?) {
        setPadding(0, Views.statusBarHeight(context), 0, 0)
    }

}
