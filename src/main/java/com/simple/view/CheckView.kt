/*
 * Combines a switch, a checkbox, a title and a divider line into one setting row. XML attributes
 * choose which control is visible. getValue reads the switch for type 0 and the checkbox for any
 * other type. The enableCheck setter greys out the row and unchecks both controls. The isClick
 * flag lets it uncheck the checkbox without calling the caller's checkbox listener.
 */
package com.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import com.simple.calendar.R
import com.simple.widget.os.enableClick
import kotlinx.android.synthetic.main.layout_check_view.view.*

class CheckView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    // 0 switch 1 checkbox 可以选择
    var checkType = 1

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(com.velrito.calendar.R.layout.layout_check_view, this)
        // Defaults to true, so the divider shows when no attributes are given.
        var lineSpace = true

        var checkTitle = ""
        attrs?.let { it ->
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CheckView)
            // Reads cvTitle, cvType and the cvWithLine divider flag. With no attrs, the type
            // stays 1, so only the checkbox shows.
            checkType = typedArray.getInteger(R.styleable.CheckView_cvType, 1)
            checkTitle = typedArray.getString(R.styleable.CheckView_cvTitle) ?: ""
            lineSpace = typedArray.getBoolean(R.styleable.CheckView_cvWithLine, true)
        }
        // Type 1 hides the switch and type 0 hides the checkbox, so any other value, such as 2,
        // shows both controls.
        checkSwitch.visibility = when (checkType) {
            1 -> View.GONE
            else -> View.VISIBLE
        }

        checkBox.visibility = when (checkType) {
            0 -> View.GONE
            else -> View.VISIBLE
        }

        tvCheckTitle.text = checkTitle

        // INVISIBLE hides the divider but keeps its space in the layout.
        spaceLine.visibility = when (lineSpace) {
            false -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    fun setChecked(checked: Boolean) {
        // This can call the checked listener, because a CompoundButton reports changes made in
        // code as well.
        checkBox.isChecked = checked
    }

    fun setSwitched(switched: Boolean) {
        checkSwitch.isChecked = switched
    }

    fun getValue() : Boolean {
        return if(checkType == 0)
            // For type 2 both controls are shown, but only the checkbox is read.
            checkSwitch.isChecked
        else
            checkBox.isChecked
    }

    fun setCheckTitle(title: String) {
        tvCheckTitle.text = title
    }

    // When false, the next checkbox change is not passed to the caller's listener.
    var isClick = true

    /**
     * 设置CheckBox的check监听
     */
    fun setOnCheckedListener(onCheckedChangeListener: (CompoundButton, Boolean) -> Unit) {
        checkBox.setOnCheckedChangeListener { button, z ->
            if(isClick)
                onCheckedChangeListener.invoke(button, z)
            // Reset after every change, so at most one change is skipped.
            isClick = true
        }
    }

    /**
     * 设置Switch的check监听
     */
    fun setOnSwitchListener(onSwitchChangeListener: (CompoundButton, Boolean) -> Unit) {
        // No isClick gate here, so the uncheck done by the enableCheck setter is reported to this
        // listener.
        checkSwitch.setOnCheckedChangeListener { button, z ->
            onSwitchChangeListener.invoke(button, z)
        }
    }

    /**
     * Disabling also unchecks both controls.
     */
    var enableCheck = true
        set(value) {
            field = value
            if (!value) {
                checkSwitch.isChecked = false
                checkSwitch.enableClick(false)
                // Set before checkBox.isChecked = false so that uncheck is not reported as a user
                // change; an unchecked box reports no change, so the flag stays set for the next tap.
                isClick = !checkBox.isChecked

                checkBox.isChecked = false
                checkBox.enableClick(false)

                // An opaque light grey marks the row as disabled. Re-enabling below sets it back
                // to opaque black.
                tvCheckTitle.setTextColor(0xffececec.toInt())
            } else {
                // Only clickability is restored. Both controls stay unchecked.
                checkSwitch.enableClick(true)
                checkBox.enableClick(true)

                tvCheckTitle.setTextColor(0xff000000.toInt())
            }
        }
}
