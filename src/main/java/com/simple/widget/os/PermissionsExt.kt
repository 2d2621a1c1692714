/*
 * Requests runtime permissions from a Fragment or FragmentActivity through RxPermissions and
 * passes one Boolean to the callback, true only when every requested permission is granted.
 */
package com.simple.widget.os

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.simple.widget.OnPermissResult
import com.tbruyelle.rxpermissions2.RxPermissions

fun Fragment.requestPermiss(onPermissResult: OnPermissResult, vararg permissions:String) {
    RxPermissions(this).request(*permissions).subscribe {
        onPermissResult.onResult(it)
    }
}

fun FragmentActivity.requestPermiss(onPermissResult: OnPermissResult, vararg permissions:String) {
    RxPermissions(this).request(*permissions).subscribe {
        onPermissResult.onResult(it)
    }
}
