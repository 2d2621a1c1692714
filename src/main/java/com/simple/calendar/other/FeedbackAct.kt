/*
 * The submit button validates the content, stores the contact, posts one JSON object through
 * OKHttpUtil and stays disabled while the request is outstanding, closing the screen on success.
 */
package com.simple.calendar.other

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.simple.calendar.R
import com.simple.calendar.widget.AppConfig
import com.simple.calendar.widget.BarActivity
import com.simple.calendar.widget.DevUtil
import com.simple.widget.os.onClick
import com.simple.widget.os.toast
import com.velrito.szad.http.FeedbackListener
import com.velrito.szad.http.OKHttpUtil

/**
 * Sends the user's feedback with a contact (remembered for next time) and the device model to the
 * SDK's feedback service.
 */
class FeedbackAct : BarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        title = "意见反馈"
        val etContact = findViewById<EditText>(R.id.etContact)
        // Prefills the contact stored by the previous submission.
        etContact.setText(AppConfig.FBContact)
        findViewById<TextView>(R.id.tvSubmit).onClick {
            // Trimmed first, so whitespace-only input counts as empty and nothing is sent.
            val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
            if (content.isEmpty()) {
                toast("请输入反馈内容")
                return@onClick
            }
            // Saved before sending, so the contact is kept even when the request fails.
            AppConfig.FBContact = etContact.text.toString().trim()
            val parameter = JSONObject()
            parameter["content"] = content
            parameter["contact"] = AppConfig.FBContact
            parameter["model"] = DevUtil.mobileModel
            parameter["manufacturer"] = DevUtil.mobileManufacturer
            // Disabled so repeated taps cannot send twice; error() enables it again, while
            // success() closes the screen instead.
            it.isEnabled = false
            OKHttpUtil.feedback(parameter, object : FeedbackListener {
                override fun success() {
                    toast("提交成功，感谢您的反馈")
                    finish()
                }

                override fun error() {
                    it.isEnabled = true
                    toast("提交失败，请稍后重试")
                }
            })
        }
    }
}
