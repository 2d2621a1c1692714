/*
 * Hides a fragment and clears the red-packet visibility flag in the shared view model.
 */
package com.velrito.maroon.monkey.extend

import androidx.fragment.app.Fragment

import com.velrito.maroon.monkey.ui.viewmodel.MainActivityViewModel

/**
 * Fragment 扩展函数。
 * <p>
 */

/**
 * 隐藏本 fragment，并将红包设为不可见。
 */
fun Fragment.hide(viewModel: MainActivityViewModel) {
    // With no host activity the transaction is skipped, but the flag is still set to false.
    val transaction = activity?.supportFragmentManager?.beginTransaction()
    transaction?.hide(this)?.commit()
    viewModel.isRedPacketVisible.value = false
}
