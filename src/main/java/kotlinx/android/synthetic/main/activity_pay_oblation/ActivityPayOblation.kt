/*
 * Extension properties that read the oblation payment screen's views from an Activity: title and
 * back button; item name, image and price; a free-after-video button; three payment check boxes;
 * the pay button; and the balance texts. Each read looks the view up again with findViewById and
 * casts it to the declared type, so it only works after the matching layout is set.
 */
package kotlinx.android.synthetic.main.activity_pay_oblation

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.velrito.maroon.monkey.R

// Views of layout activity_pay_oblation, found by id in an Activity (what the Kotlin Android Extensions plugin generated).

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.iv_image: ImageView get() = findViewById(R.id.iv_image)
val Activity.tv_price: TextView get() = findViewById(R.id.tv_price)
val Activity.btn_free_after_watch_video: TextView get() = findViewById(R.id.btn_free_after_watch_video)
val Activity.cb_balance: CheckBox get() = findViewById(R.id.cb_balance)
val Activity.cb_wechat: CheckBox get() = findViewById(R.id.cb_wechat)
val Activity.cb_ali_pay: CheckBox get() = findViewById(R.id.cb_ali_pay)
val Activity.btn_pay: TextView get() = findViewById(R.id.btn_pay)
val Activity.iv_balance: TextView get() = findViewById(R.id.iv_balance)
val Activity.tv_balance_title: TextView get() = findViewById(R.id.tv_balance_title)
val Activity.tv_balance_sub_title: TextView get() = findViewById(R.id.tv_balance_sub_title)
