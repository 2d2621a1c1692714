/*
 * Full-width dialog that shows one store app entry and starts its download. Callers chain setData
 * and, optionally, setDownload before calling show. show does nothing until a bean is set, and
 * onCreate binds that bean into the views. The install button first offers the bean to the
 * listener. Only when there is no listener, or the listener returns false, does the dialog start
 * its own download and show a toast.
 */
package com.velrito.szad.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.velrito.szad.DownloadUtils
import com.velrito.szad.R
import com.velrito.szad.SzadSdk
import com.velrito.szad.data.StoreBean

class StoreDialog(context: Context) : Dialog(context, R.style.szdialog) {

    private var sb: StoreBean? = null
    /**
     * Optional hook that can take over the install click; returning true suppresses the built-in
     * download.
     */
    private var listener: DownloadListener? = null

    fun setData(storeBean: StoreBean): StoreDialog {
        this.sb = storeBean
        return this
    }

    fun setDownload(listener: DownloadListener): StoreDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_store)

        // stretch the dialog to the full screen width
        this.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            this@StoreDialog.dismiss()
        }

        // Views are bound only here in onCreate, so calling setData after the dialog was first
        // created does not refresh them.
        this.sb?.let {
            bindView(it)
        }

        findViewById<TextView>(R.id.install).setOnClickListener {
            val bean = this.sb ?: return@setOnClickListener
            val p = listener
            if (p != null && p.onDownload(bean)) {
            }
            else {
                // A missing event handle gives an empty file provider authority instead of
                // skipping the download.
                DownloadUtils.Builder(context)
                        .setName(bean.name)
                        .setUrl(bean.downloadUrl)
                        .setFP(SzadSdk.mEvent?.fileProvider() ?: "")
                        .start()

                Toast.makeText(context, bean.name + " 开始下载...", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindView(ad: StoreBean) {
        // An empty image URL, or one ending in the placeholder path, hides the banner instead of
        // loading it.
        if (TextUtils.isEmpty(ad.image) || ad.image.endsWith("/app/pic/none.png")) {
            findViewById<ImageView>(R.id.image).visibility = View.GONE
        }
        else {
            findViewById<ImageView>(R.id.image).visibility = View.VISIBLE

            Glide.with(findViewById<ImageView>(R.id.image))
                    .load(ad.image)
                    .error(R.drawable.bg_img_loading)
                    .into(findViewById(R.id.image))

            val layoutParams = findViewById<ImageView>(R.id.image).layoutParams
            // Banner height scales with screen height: on a 1920-pixel-tall display it is 1920 *
            // 240 / 1280 = 360 pixels.
            layoutParams.height = screenHeight(context) * 240 / 1280
            findViewById<ImageView>(R.id.image).layoutParams = layoutParams
        }
        Glide.with(findViewById<ImageView>(R.id.icon))
                .load(ad.icon)
                .error(R.drawable.bg_img_loading)
                .into(findViewById(R.id.icon))

        findViewById<TextView>(R.id.name).text = ad.name
        findViewById<TextView>(R.id.sub_text).text = ad.subText
        findViewById<TextView>(R.id.main_text).text = ad.mainText
    }

    override fun show() {
        // Without a bean there is nothing to bind, so the dialog is never shown.
        if (sb == null) return

        super.show()
    }

    private fun screenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)

        return dm.heightPixels
    }

    interface DownloadListener {
        /**
         * Returns true when the implementer has handled the download itself.
         */
        fun onDownload(bean: StoreBean): Boolean
    }
}
