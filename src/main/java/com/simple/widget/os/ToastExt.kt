/*
 * Shows short or long toasts and keeps only the latest one in a file-level reference. Each call
 * first schedules cancelling the previous toast, then builds the new one on the main thread,
 * posting to it when called from another thread.
 */
package com.simple.widget.os

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shared by every caller, so a toast from any Context replaces the one before it.
 */
private var mToast: Toast? = null

fun Context.showShortToast(message: Any?, vararg args: Any?) {
    // Runs before the null check, so even a null message cancels the toast still showing.
    cancelToast(mToast)
    if (message == null) {
        return
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post (object : Runnable {
            override fun run() {
                mToast = Toast.makeText(this@showShortToast, format(message, args), Toast.LENGTH_SHORT)
                try {
                    mToast!!.show()
                } catch (e: Throwable) {
                }
            }
        } )
    } else {
        mToast = Toast.makeText(this, format(message, args), Toast.LENGTH_SHORT)
        mToast!!.show()
    }
}

fun Context.showLongToast(message: Any?, vararg args: Any?) {
    cancelToast(mToast)
    if (message == null) {
        return
    }
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                mToast = Toast.makeText(this@showLongToast, format(message, args), Toast.LENGTH_LONG)
                mToast!!.show()
            }
        })
    } else {
        mToast = Toast.makeText(this, format(message, args), Toast.LENGTH_LONG)
        mToast!!.show()
    }
}

/**
 * message is a format string only when args are given, so a plain message may hold a percent sign.
 */
private fun format(message: Any, args: Array<out Any?>): String =
    if (args.isEmpty()) message.toString() else String.format(message.toString(), *args)

fun cancelToast(toast: Toast?) {
    if (toast != null) {
        // The cancel runs about 100 ms later on the main thread; the toast is captured now, so the
        // newer toast assigned after this call is not the one cancelled.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                toast.cancel()
            }
        }, 100)
    }
}

/**
 * 清除toast
 */
fun clean() {
    // Only drops the reference; a toast already showing stays up.
    mToast = null
}


fun Context.toast(str:String) {
    this.showShortToast(str)
}

fun Fragment.toast(str:String) {
    // Does nothing when the fragment has no context.
    this.context?.showShortToast(str)
}
