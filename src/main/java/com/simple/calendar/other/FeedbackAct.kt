package com.simple.calendar.other

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.simple.calendar.R
import com.simple.calendar.widget.AppConfig
import com.simple.calendar.widget.BarActivity
import com.simple.calendar.widget.DevUtil
import com.simple.widget.os.toast
import com.velrito.szad.http.FeedbackListener
import com.velrito.szad.http.OKHttpUtil

/**
 * @description 意见反馈：内容必填，联系方式选填并记在 AppConfig.FBContact
 */
class FeedbackAct : BarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        title = "意见反馈"
        val etContent = findViewById<EditText>(R.id.etContent)
        val etContact = findViewById<EditText>(R.id.etContact)
        etContact.setText(AppConfig.FBContact)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener { submit ->
            val content = etContent.text.toString().trim()
            if (content.isEmpty()) {
                toast("请输入反馈内容")
                return@setOnClickListener
            }
            val contact = etContact.text.toString().trim()
            AppConfig.FBContact = contact
            val parameter = JSONObject()
            parameter["content"] = content
            parameter["contact"] = contact
            parameter["model"] = DevUtil.mobileModel
            parameter["manufacturer"] = DevUtil.mobileManufacturer
            // One request at a time: the button waits for the answer.
            submit.isEnabled = false
            OKHttpUtil.feedback(parameter, object : FeedbackListener {
                override fun success() {
                    toast("反馈已提交，感谢您的意见")
                    finish()
                }

                override fun error() {
                    submit.isEnabled = true
                    toast("提交失败，请稍后重试")
                }
            })
        }
    }
}
