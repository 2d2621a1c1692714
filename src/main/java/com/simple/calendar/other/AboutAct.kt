package com.simple.calendar.other

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.simple.calendar.R
import com.simple.calendar.widget.BaseAct
import com.simple.calendar.widget.WebUtils

/**
 * @description 关于：应用图标、名称、版本，及用户协议、隐私政策
 */
class AboutAct : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<TextView>(R.id.tv_title).text = "关于"
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_version).text =
            "V" + packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener { WebUtils.openXieYi(this) }
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener { WebUtils.openYingsi(this) }
    }
}
