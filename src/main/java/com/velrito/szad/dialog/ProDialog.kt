/*
 * Progress dialog with a message line; the constructor sets the layout, which fires
 * onContentChanged and binds tvMsg before any setMessage call can run.
 */
package com.velrito.szad.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.velrito.szad.R

class ProDialog: Dialog {

    var tvMsg: TextView? = null

    constructor(context: Context) : super(context, R.style.szdialog) {
        setContentView(R.layout.layout_progress)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tvMsg = findViewById(R.id.tvMsg)
    }

    fun setMessage(message: String?) {
        tvMsg?.setText(message)
    }
}
