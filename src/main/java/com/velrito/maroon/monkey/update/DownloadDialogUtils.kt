package com.velrito.maroon.monkey.update

import android.content.Context
import android.content.ContextWrapper
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.ui.dialog.LoadingDialog

object DownloadDialogUtils {

    /**
     * loading
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * 显示下载对话框
     */
    fun showDownloadingDialog(context: Context, cancelable: Boolean) {
        try {
            if (mLoadingDialog == null || (mLoadingDialog!!.context as ContextWrapper).baseContext != context) {
                // A dialog made for another screen (closed or cancelled before its download ended)
                // is not reused; calls from the same screen reuse it and only change cancelability.
                mLoadingDialog = LoadingDialog(context, context.getString(R.string.text_downloading), false)

            }

            mLoadingDialog?.setCancelable(cancelable)

            // Skipping show when already showing lets repeated calls avoid stacking windows.
            if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.show()
            }
        } catch (lE: Exception) {

        }
    }

    /**
     * 关闭下载对话框
     */
    fun dismissDownloadingDialog(){
        try {
            if (isLoading()) {
                mLoadingDialog!!.dismiss()
                // Clearing the reference lets the next show build a fresh dialog with the caller's
                // context.
                mLoadingDialog = null
            }
        } catch (lE: Exception) {

        }
    }

    /**
     * 更新进度
     */
    fun updateDownloadingProgress(progress : Int){
        try {
            // Progress is dropped when no dialog is showing, so updates before show or after
            // dismiss are ignored.
            if (isLoading()) {
                mLoadingDialog?.updateProgress(progress)
            }
        } catch (lE: Exception) {
        }
    }

    /**
     * 检测下载对话框是否正在显示
     */
    private fun isLoading() = mLoadingDialog != null && mLoadingDialog!!.isShowing

}
