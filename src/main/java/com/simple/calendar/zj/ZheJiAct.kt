/*
 * Screen that lists content through ZheJiProvider in a RecyclerView. Its back icon is guarded
 * against repeated taps by the imported lastClickTime.
 */
package com.simple.calendar.zj

import android.os.Bundle
import android.widget.ImageView
import com.simple.calendar.R
import com.simple.calendar.provider.ZheJiProvider
import com.simple.calendar.widget.BaseAct
import com.simple.widget.os.lastClickTime

class ZheJiAct:BaseAct() {

    var zjProvider: ZheJiProvider?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zheji)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime > 500) {
                onBackPressed()
                lastClickTime = System.currentTimeMillis()
            }
        }
        // The provider is built with this activity and its RecyclerView before showAll fills it,
        // so zjProvider is non-null from here on.
        zjProvider = ZheJiProvider(this, findViewById(R.id.recyclerView))
        zjProvider!!.showAll()
    }

}
