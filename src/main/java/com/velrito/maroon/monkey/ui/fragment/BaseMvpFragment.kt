/*
 * Gives MVP fragments a one-time setup and a lazy first load that waits until the fragment is both
 * set up and visible. onViewCreated runs initData, initListener and initPresenter once. Both it
 * and setUserVisibleHint then call lazyLoad, which calls loadData at most once per instance. The
 * presenter is torn down in onDestroy, and one reused LoadingDialog backs the loading calls.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.BaseView
import com.velrito.maroon.monkey.ui.dialog.LoadingDialog

/**
 * Fragment Mvp 基类
 *
 */
abstract class BaseMvpFragment<V, P : BasePresenter<V>> : BaseFragment(), BaseView {

    protected var mPresenter: P? = null

    var mIsPrepare: Boolean = false
    /**
     * Starts true so that a fragment never given a visibility hint still loads in onViewCreated. A
     * false hint before the view exists defers the load until a later true hint.
     */
    var mIsVisible: Boolean = true
    var mIsFirstLoad: Boolean = true

    protected var mLoadingDialog: LoadingDialog? = null

    protected abstract fun initPresenter(): P?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Guarded so that setup and presenter creation happen once even if the view is created
        // again.
        if (!mIsPrepare) {
            initData()
            initListener()
            mPresenter = initPresenter()
            mIsPrepare = true
        }
        lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mIsVisible = true
            lazyLoad()
        } else {
            mIsVisible = false
        }
    }

    open fun loadData() {}

    private fun lazyLoad() {
        if (mIsPrepare && mIsVisible && mIsFirstLoad) {
            loadData()
            mIsFirstLoad = false
        }
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Creates the dialog on first use and reuses it after that. Cancelable is applied on every
     * call, and show is skipped while the dialog is already showing, so repeated calls do not
     * stack. Any exception is swallowed.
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
            mLoadingDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onError() {
        super.onError()
    }

    override fun isLoading(): Boolean {
        return super.isLoading()
    }

    /**
     * Needs an attached fragment, because a null activity fails the non-null cast.
     */
    override fun getContextCompat(): Context? {
        return activity as Context
    }

}
