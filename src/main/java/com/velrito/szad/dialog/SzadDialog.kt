/*
 * Shows one image ad dialog per page type, using a shared list of the page types currently on
 * screen to avoid stacking duplicates. setAd skips an ad whose page type is already listed, which
 * leaves data null so show returns early. onCreate and onStart record the page type, and onStop
 * removes it. Clicking the image passes the ad's detail list to the registered action handler and
 * closes the dialog.
 */
package com.velrito.szad.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.velrito.szad.R
import com.velrito.szad.SzadSdk
import com.velrito.szad.data.AdBean
import com.velrito.szad.data.DataProvider
import com.velrito.szad.http.SzApis

class SzadDialog : Dialog {

    var data: AdBean? = null

    constructor(context: Context) : super(context, R.style.szdialog) {

    }

    fun setAd(ab: AdBean): SzadDialog {
        if (pageShow.contains(ab.pageTypeValue)) {
            return this
        }
        else {
            data = ab
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_ad_dialog)

        // A null ad is recorded under the empty string; onStart then finds that entry present and
        // does not add it again.
        pageShow.add(data?.pageTypeValue ?: "")

        this.setCanceledOnTouchOutside(false)

        val detailList = data?.detailList

        if (detailList != null && detailList.isNotEmpty()) {

            // Only the first detail entry supplies the image, but the whole list goes to the
            // action handler.
            val jo = detailList.getJSONObject(0)
            val imgUrl = jo.getString("img_url")
            val downloadUrl = SzApis.getDownloadUrl(imgUrl)

            Glide.with(findViewById<ImageView>(R.id.ivAd)).load(downloadUrl).into(findViewById<ImageView>(R.id.ivAd))

            findViewById<ImageView>(R.id.ivAd).setOnClickListener {

                SzadSdk.mAction?.let{
                    it.performAction(context, detailList)
                }

                this@SzadDialog.dismiss()
            }
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            this@SzadDialog.dismiss()
        }

        if (data != null) {
            DataProvider.updateShowCount(context, data!!.name)
        }
    }

    override fun show() {
        if (data == null) return

        super.show()
    }

    override fun onStart() {
        super.onStart()
        val pageType = data?.pageTypeValue ?: ""
        if (!pageShow.contains(pageType)) {
            pageShow.add(pageType)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the entry on stop frees the page type, so the next setAd for it is accepted
        // again.
        pageShow.remove(data?.pageTypeValue ?: "")
    }

    companion object {
        // 当前展示的广告位
        var pageShow = mutableListOf<String>()
    }
}
