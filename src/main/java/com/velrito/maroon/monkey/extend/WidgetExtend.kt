/*
 * View helpers: a text-change callback for EditText, focusing with a delayed keyboard, an
 * emoji-blocking input filter, and turning off ViewPager2's overscroll glow.
 */
package com.velrito.maroon.monkey.extend

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.velrito.maroon.monkey.utils.CommonUtils
import com.velrito.maroon.monkey.utils.KeyboardUtils

/**
 * Widget 扩展函数。
 * <p>
 */

/**
 * EditText 监听事件。
 */
fun EditText.setTextChangeListener(body: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // EditText文字变化前一刻调用的方法.

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // EditText文字变化时调用的方法.

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every change with the whole current text, not just the changed part;
            // s.toString() turns a null into "null".
            body(s.toString())
        }

        // EditText文字变化后一刻调用的方法.

        override fun afterTextChanged(s: Editable?) {}

    })
}

fun EditText.setFocus() {
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    this.requestFocus()
    // The keyboard is shown 100 ms after the focus request, through a runnable posted on this
    // view.
    this.postDelayed(object : Runnable {
        override fun run() {
            KeyboardUtils.showKeyboard(this@setFocus)
        }
    }, 100)
}

/**
 * 避免 Emoji。
 */
fun EditText.addEmojiExcludeFilter() {
    // Added to the existing filters, so a layout maxLength stays in force.
    filters = filters + EmojiExcludeFilter()
}

/**
 * ViewPager2 去除阴影
 */
fun ViewPager2.setOverScrollNever() {
    (CommonUtils.getPrivateValue(this, "mRecyclerView") as? RecyclerView)?.let {
        // ViewPager2 keeps its inner RecyclerView in a private field, read here by name through
        // CommonUtils.getPrivateValue. If the lookup yields anything other than a RecyclerView,
        // nothing changes.
        it.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
