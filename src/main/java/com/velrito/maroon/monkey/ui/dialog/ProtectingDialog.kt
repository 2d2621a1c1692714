/*
 * Shows a dialog whose title and list of text rows are chosen by a numeric type from 1 to 10, and
 * closes it when OK is pressed. The second constructor stores the type, and initData reads it.
 * initData builds the title from one shared format string plus a per-type name. It then passes a
 * per-type string array to addItems, which inflates one row per entry into the content container.
 */
package com.velrito.maroon.monkey.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velrito.maroon.monkey.R

class ProtectingDialog : BaseDialog, View.OnClickListener {

    /**
     * Selects the title and item array in initData. It stays 0 when the one-argument constructor
     * is used, and 0 matches no branch.
     */
    private var type = 0

    constructor(context: Context) : super(context)

    /**
     * Delegates to the one-argument constructor, then records the type that initData switches on.
     */
    constructor(context: Context, type: Int) : this(context) {
        this.type = type
    }

    override fun getLayoutResID(): Int = R.layout.dialog_protecting

    override fun initView() {

    }

    /**
     * Needs the dialog layout in place, since it looks up tv_title and, through addItems,
     * ll_content. For type 3 the title is text_format_protecting with text_protecting_3 filled in,
     * and the rows come from array_protecting_3. A type outside 1 to 10 matches no branch, so the
     * title and content stay as the layout defines them.
     */
    override fun initData() {
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_1))
                addItems(R.array.array_protecting_1)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_2))
                addItems(R.array.array_protecting_2)
            }
            3 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_3))
                addItems(R.array.array_protecting_3)
            }
            4 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_4))
                addItems(R.array.array_protecting_4)
            }
            5 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_5))
                addItems(R.array.array_protecting_5)
            }
            6 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_6))
                addItems(R.array.array_protecting_6)
            }
            7 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_7))
                addItems(R.array.array_protecting_7)
            }
            8 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_8))
                addItems(R.array.array_protecting_8)
            }
            9 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_9))
                addItems(R.array.array_protecting_9)
            }
            10 -> {
                findViewById<TextView>(R.id.tv_title).text =
                    String.format(context.getString(R.string.text_format_protecting), context.getString(R.string.text_protecting_10))
                addItems(R.array.array_protecting_10)
            }
        }
    }

    /**
     * Appends rather than replaces, so calling it twice shows each entry twice. An empty array
     * adds nothing.
     */
    private fun addItems(resId: Int) {
        val array: Array<String> = context.resources.getStringArray(resId)
        for (item in array) {
            // Inflated with no parent, so the row's root layout attributes are dropped and addView
            // applies the container's default parameters. The layout's root must be a TextView, or
            // the cast throws.
            val textView = View.inflate(context, R.layout.layout_protecting_item, null) as TextView
            textView.text = item
            findViewById<LinearLayout>(R.id.ll_content).addView(textView)
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_ok).setOnClickListener(this)
    }

    /**
     * Only btn_ok is registered, so any click that reaches here closes the dialog.
     */
    override fun onClick(v: View) {
        dismiss()
    }

}
