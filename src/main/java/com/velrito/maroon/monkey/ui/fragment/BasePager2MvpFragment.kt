/*
 * An MVP fragment base whose first load depends only on setup and the first-load flag, with no
 * visibility hint. onViewCreated does the setup once and calls lazyLoad right away, so loadData
 * runs during that first onViewCreated. The later onResume call finds mIsFirstLoad false and does
 * nothing. One LoadingDialog is reused, and isLoading reports whether it exists and is showing;
 * the dismiss and progress methods depend on that.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.BaseView
import com.velrito.maroon.monkey.ui.dialog.LoadingDialog

/**
 * Fragment Mvp 基类（ViewPager2可用）
 *
 */
abstract class BasePager2MvpFragment<V, P : BasePresenter<V>> : BaseFragment(), BaseView {

    protected var mPresenter: P? = null

    protected var mLoadingDialog: LoadingDialog? = null

    var mIsPrepare: Boolean = false
    var mIsFirstLoad: Boolean = true

    protected abstract fun initPresenter(): P?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!mIsPrepare) {
            initData()
            initListener()
            mPresenter = initPresenter()
            mIsPrepare = true
            lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    open fun loadData() {}

    private fun lazyLoad() {
        if (mIsPrepare && mIsFirstLoad) {
            loadData()
            mIsFirstLoad = false
        }
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Builds the dialog once and reuses it, updating cancelable each time and showing it only when
     * it is hidden. Exceptions are swallowed.
     */
    override fun showLoadingDialog(cancelable: Boolean) {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog(context, false)
            }
            mLoadingDialog?.apply {
                setCancelable(cancelable)
            }
            mLoadingDialog?.apply {
                if (!isShowing) {
                    show()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun dismissLoadingDialog() {
        try {
            // isLoading is true only when the dialog is non-null, so the forced unwrap follows
            // that check.
            if (isLoading()) {
                mLoadingDialog!!.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Forwards progress only while the dialog is showing. Before the first show, or after a
     * dismiss, the value is dropped.
     */
    fun updateLoadingProgress(progress: Int) {
        try {
            if (isLoading()) {
                mLoadingDialog?.updateProgress(progress)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onError() {
        super.onError()
    }

    override fun isLoading(): Boolean {
        return if (mLoadingDialog != null) mLoadingDialog!!.isShowing else false
    }

    override fun getContextCompat(): Context? {
        return activity as Context
    }

}
