package com.velrito.maroon.monkey.mvp

import android.content.Context

interface BaseView {

    fun onError() {
    }

    fun isLoading(): Boolean = false

    /**
     * Cancelable defaults to true so callers may omit it.
     */
    fun showLoadingDialog(cancelable: Boolean = true)

    fun dismissLoadingDialog()

    fun getContextCompat(): Context?

}

// Property form of getContextCompat, as the screens call it
val BaseView.contextCompat: Context? get() = getContextCompat()
