/*
 * An update prompt built in code: a white vertical panel with a title, the notes, and one button
 * that runs the caller's listener. The user can back out of the dialog only when updateType is not
 * "2". show and dismiss keep the shared shown flag in step, so other code can tell the prompt is
 * up.
 */
package com.velrito.szad.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.velrito.szad.R

/**
 * 升级弹窗：版本、更新说明、更新按钮（updateType为"2"时强制更新，不可取消）
 */
class UpdateDialog(
    context: Context,
    version: String,
    note: String,
    updateType: String,
    listener: View.OnClickListener
) : Dialog(context, R.style.szdialog) {

    init {
        val pad = dp(20F)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(pad, pad, pad, pad)
        root.addView(TextView(context).apply {
            text = "发现新版本 $version"
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        })
        root.addView(TextView(context).apply {
            text = note
            setTextColor(Color.DKGRAY)
            setPadding(0, pad / 2, 0, pad)
        })
        root.addView(Button(context).apply {
            text = "立即更新"
            gravity = Gravity.CENTER
            setOnClickListener(listener)
        })
        setContentView(root)
        // Cancelable also covers the back key. With "2", the dialog closes only from code, because
        // the button calls only the caller's listener.
        setCancelable(updateType != "2")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The width is set once the window exists, at 80% of the screen width: 1080 px gives 864.
        window?.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {
        super.show()
        shown = true
    }

    override fun dismiss() {
        // Cancelling also ends in dismiss, so the flag is cleared however the dialog closes.
        shown = false
        super.dismiss()
    }

    /**
     * Converts dp to pixels, truncating: 20 dp at density 1.5 gives 30.
     */
    private fun dp(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    companion object {
        // 升级弹窗显示中，弹窗广告不再显示
        var shown = false
    }
}
