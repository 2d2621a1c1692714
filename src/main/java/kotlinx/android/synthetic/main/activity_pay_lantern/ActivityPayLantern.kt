/*
 * Extension properties that give an Activity typed access to the lantern payment screen's views: a
 * header, an item name and image, four order options, balance texts, three payment check boxes and
 * a pay button. Every read calls Activity.findViewById again, so nothing is cached, and the views
 * are only found once the Activity's content view holds these ids. A view of another class under
 * an id fails with ClassCastException at the read, because the result is cast to the declared
 * type.
 */
package kotlinx.android.synthetic.main.activity_pay_lantern

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrito.maroon.monkey.R

// Views of layout activity_pay_lantern, found by id in an Activity (what the Kotlin Android Extensions plugin generated).

val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.status_bar: View get() = findViewById(R.id.status_bar)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.iv_image: ImageView get() = findViewById(R.id.iv_image)
/**
 * The order options come as parallel sets keyed by period: a row layout plus time, merits and
 * price texts. Code that handles one period has to use the matching member of each set.
 */
val Activity.ll_order_one_day: LinearLayout get() = findViewById(R.id.ll_order_one_day)
val Activity.ll_order_one_week: LinearLayout get() = findViewById(R.id.ll_order_one_week)
val Activity.ll_order_one_month: LinearLayout get() = findViewById(R.id.ll_order_one_month)
val Activity.ll_order_one_year: LinearLayout get() = findViewById(R.id.ll_order_one_year)
val Activity.tv_order_time_one_day: TextView get() = findViewById(R.id.tv_order_time_one_day)
val Activity.tv_order_time_one_week: TextView get() = findViewById(R.id.tv_order_time_one_week)
val Activity.tv_order_time_one_month: TextView get() = findViewById(R.id.tv_order_time_one_month)
val Activity.tv_order_time_one_year: TextView get() = findViewById(R.id.tv_order_time_one_year)
val Activity.tv_order_merits_one_day: TextView get() = findViewById(R.id.tv_order_merits_one_day)
val Activity.tv_order_merits_one_week: TextView get() = findViewById(R.id.tv_order_merits_one_week)
val Activity.tv_order_merits_one_month: TextView get() = findViewById(R.id.tv_order_merits_one_month)
val Activity.tv_order_merits_one_year: TextView get() = findViewById(R.id.tv_order_merits_one_year)
val Activity.tv_order_price_one_day: TextView get() = findViewById(R.id.tv_order_price_one_day)
val Activity.tv_order_price_one_week: TextView get() = findViewById(R.id.tv_order_price_one_week)
val Activity.tv_order_price_one_month: TextView get() = findViewById(R.id.tv_order_price_one_month)
val Activity.tv_order_price_one_quarter: TextView get() = findViewById(R.id.tv_order_price_one_quarter)
val Activity.iv_balance: TextView get() = findViewById(R.id.iv_balance)
val Activity.tv_balance_title: TextView get() = findViewById(R.id.tv_balance_title)
val Activity.tv_balance_sub_title: TextView get() = findViewById(R.id.tv_balance_sub_title)
/**
 * The same property names exist in the oblation screen's package. Which layout they resolve
 * against depends on the import, and importing both packages into one file makes the names clash.
 */
val Activity.cb_balance: CheckBox get() = findViewById(R.id.cb_balance)
val Activity.cb_wechat: CheckBox get() = findViewById(R.id.cb_wechat)
val Activity.cb_ali_pay: CheckBox get() = findViewById(R.id.cb_ali_pay)
val Activity.btn_pay: TextView get() = findViewById(R.id.btn_pay)
