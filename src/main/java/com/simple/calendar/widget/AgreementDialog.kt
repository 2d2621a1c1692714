/*
 * Shows a modal consent dialog and reports the user's choice to an AgreementListener. Its text
 * holds two clickable spans that open pages through WebUtils. Outside touches and the back key are
 * both ignored, so the dialog closes only through the agree or disagree buttons. Each button
 * dismisses the dialog before it calls the listener.
 */
package com.simple.calendar.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.simple.calendar.R

class AgreementDialog(context: Context, var listener: AgreementListener) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agreement_dialog)
        val window = window
        val wlp = window!!.attributes

        // The width is 85% of the screen width, so a 1080 px wide screen gives 918 px, and the
        // height stays as the layout sets it.
        wlp.width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        wlp.dimAmount = 0.5f
        // Reassigning the attributes is what applies the width and dim changes to the window.
        window.attributes = wlp
        window.setBackgroundDrawableResource(R.drawable.bg_white_radius10)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.agree).setOnClickListener {
            this.dismiss()
            listener.agree()
        }
        findViewById<TextView>(R.id.disagree).setOnClickListener {
            this.dismiss()
            listener.disagree()
        }
        val ssb = SpannableString(
            "\n尊敬的用户，感谢您使用万年历日历！\n" +
                    "我们依据最新的监管要求更新了万年历日历\n" +
                    "《用户协议》及《隐私政策》，" +
                    "特向您说明如下：\n" +
                    "1、为向您提供万年历日历相关基本功能，" +
                    "我们会收集、使用必要的信息；\n" +
                    "2、基于您的授权，相关功能会使用到日历权限、位置等信息，" +
                    "您有权拒绝或取消授权；\n" +
                    "3、我们会采取业界先进的安全措施保护您的信息安全；\n" +
                    "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                    "5、您可以查询、更正、删除您的个人信息。\n"
        )
        val xieYiSpan = object : ClickableSpan() {
            // Applies the default link state first, then overrides it with a fixed green color and
            // no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#5ebc89")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                WebUtils.openXieYi(context)
            }
        }

        val yingSiSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#5ebc89")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                WebUtils.openYingsi(context)
            }
        }

        // Span ranges are character offsets into the text above, with the end exclusive. Any edit
        // before them shifts which characters are clickable, so the offsets must be updated with
        // the text.
        ssb.setSpan(xieYiSpan, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(yingSiSpan, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.textView).text = ssb
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        findViewById<TextView>(R.id.textView).movementMethod = LinkMovementMethod.getInstance()
    }

    // 返回键不关闭弹窗，必须选择同意或不同意
    override fun onBackPressed() {
    }

    interface AgreementListener {
        fun agree()
        fun disagree()
    }
}
