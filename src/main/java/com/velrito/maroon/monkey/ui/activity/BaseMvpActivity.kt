/*
 * Extends BaseActivity for screens backed by a presenter and exposes one shared loading dialog to
 * that presenter through BaseView. The presenter is created as soon as the content is set, before
 * initData, initListener and loadData run. The presenter is told to tear down in onDestroy.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import com.velrito.maroon.monkey.mvp.BasePresenter
import com.velrito.maroon.monkey.mvp.BaseView
import com.velrito.maroon.monkey.ui.dialog.LoadingDialog

/**
 * 基类
 */
abstract class BaseMvpActivity<V, P : BasePresenter<V>> : BaseActivity(), BaseView {
    protected var mPresenter: P? = null
    protected var mLoadingDialog: LoadingDialog? = null

    protected abstract fun initPresenter(): P

    protected open fun loadData() {

    }

    override fun onError() {
        super.onError()
    }

    override fun onContentChanged() {
        // Not calling super keeps initData and initListener from running twice and guarantees that
        // mPresenter exists when they run.
        mPresenter = initPresenter()
        initData()
        initListener()
        loadData()
    }

    override fun showLoadingDialog(cancelable: Boolean) {
        try {
            // One dialog is created lazily and reused, and the cancelable flag is reapplied on
            // every call.
            if (mLoadingDialog == null) {
                this.mLoadingDialog = LoadingDialog(this, false)
            }
            mLoadingDialog?.setCancelable(cancelable)
            if (mLoadingDialog?.isShowing != true) {
                mLoadingDialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    override fun dismissLoadingDialog() {
        try {
            if (isLoading()) {
                mLoadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    fun updateLoadingProgress(progress: Int){
        try {
            if (isLoading()) {
                mLoadingDialog?.updateProgress(progress)

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Guards dismiss and progress updates, so they do nothing when no dialog is showing.
     */
    override fun isLoading(): Boolean = mLoadingDialog != null && mLoadingDialog!!.isShowing

    override fun getContextCompat(): Context? = this

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }
}
