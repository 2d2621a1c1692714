/*
 * Checks the server for a newer app version and offers it to the user. fetchUpdate derives a
 * numeric version code and passes it to OKHttpUtil, which reports back through hasUpdate or
 * noUpdate as an UpdateListener. Both callbacks post their dialog work to the main looper.
 * hasUpdate resolves the download URL, then either lets the caller's HandleListener take over or
 * shows an UpdateDialog. That dialog receives this object as its click listener, so its click
 * reaches onClick here and starts the download.
 */
package com.velrito.szad.handle

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.velrito.szad.DownloadUtils
import com.velrito.szad.SzadSdk
import com.velrito.szad.data.UpdateBean
import com.velrito.szad.dialog.ProDialog
import com.velrito.szad.dialog.UpdateDialog
import com.velrito.szad.http.OKHttpUtil
import com.velrito.szad.http.SzApis
import com.velrito.szad.http.UpdateListener

class UpdateHandle(context: Context, showHint: Boolean) : UpdateListener, View.OnClickListener {

    var context: Context = context
    private var mUpdateDialog: UpdateDialog? = null
    private var mProgressDialog: ProDialog? = null
    private val mDownloadManager: DownloadManager

    /**
     * When set, a progress dialog shows during the check and a toast reports when there is no
     * update.
     */
    private var mShowHint = false
    private var isBackGround = false
    private var downloadUrl: String = ""
    private var handleListener: HandleListener? = null

    init {
        mDownloadManager  = this.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        mShowHint = showHint
        if (showHint) {
            mProgressDialog = ProDialog(this.context)
            mProgressDialog?.setTitle(null)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage("检查新版本，请稍后...")
        }
    }

    fun fetchUpdate(isBackGround: Boolean = false, handleListener: HandleListener? = null) {

        this.isBackGround = isBackGround
        this.handleListener = handleListener

        if (mShowHint) {
            mProgressDialog?.show()
        }

        val verName = SzadSdk.mEvent?.appVersionName() ?: ""
        var verCode = 0
        try {
            // Dots are stripped before parsing, so version name 1.2.3 becomes code 123; a
            // non-numeric name leaves the code at 0.
            verCode = verName.replace(".", "").toInt()
        }
        catch (ignore: Exception) {}

        // A zero code sends no request.
        if (verCode == 0) return

        OKHttpUtil.version(this@UpdateHandle, verCode)
    }

    override fun hasUpdate(data: UpdateBean) {
        val version = data.apkInfo?.version ?: ""
        val note = data.apkInfo?.dec ?: ""

        var url = ""
        val channel = SzadSdk.mEvent?.channel() ?: ""
        val pn = SzadSdk.mEvent?.packageName() ?: ""
        // One specific channel and package pair downloads from url1; every other app uses url2.
        url = if (channel == "yingyongbao" && pn == "com.sskj.flashlight") {
            data.apkInfo?.url1 ?: ""
        }
        else {
            data.apkInfo?.url2 ?: ""
        }
        downloadUrl = SzApis.getDownloadUrl(url)

        // Background checks go on to prompt only when updateType is "2".
        if (isBackGround && data.updateType != "2") return

        // Posting to the main looper keeps dialog and toast work on the UI thread, whatever thread
        // delivered this callback.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            mProgressDialog?.dismiss()
            val hp = handleListener
            // A listener returning true handles the update itself, and no UpdateDialog is shown.
            val b = hp?.onResult(version, note, data.updateType, downloadUrl) ?: false
            if (b) {

            }
            else {
                mUpdateDialog = UpdateDialog(context, version, note, data.updateType, this)
                // The context must be an Activity here, or the cast throws.
                if (!(context as Activity).isFinishing) {
                    mUpdateDialog?.show()
                }
            }
        }
    }

    override fun noUpdate() {
        if (mShowHint) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                mProgressDialog?.dismiss()
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View) {
        // Expects hasUpdate to have created mUpdateDialog, which received this object as its click
        // listener.
        mUpdateDialog!!.dismiss()
        try {
            val n = SzadSdk.mEvent?.appName() ?: ""

            DownloadUtils.Builder(context)
                    .setFP(SzadSdk.mEvent?.fileProvider() ?: "")
                    .setName(SzadSdk.mEvent?.appName() ?: "")
                    .setUrl(downloadUrl)
                    .start()

            Toast.makeText(context, "${n}开始下载...", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    interface HandleListener {
        fun onResult(version: String, note: String, updateType: String, url: String): Boolean
    }
}
