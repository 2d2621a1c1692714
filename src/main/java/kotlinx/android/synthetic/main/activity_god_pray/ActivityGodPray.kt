/*
 * Extension properties that give an Activity typed lookups of the activity_god_pray views, found
 * by id on each read. btn_back and status_bar share their names with properties in the
 * activity_add_bless_person package, so a file that imports both by name gets an ambiguity error.
 */
package kotlinx.android.synthetic.main.activity_god_pray

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.to.aboomy.pager2banner.Banner
import com.velrito.maroon.monkey.R

// Views of layout activity_god_pray, found by id in an Activity (what the Kotlin Android Extensions plugin generated).

val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.btn_right_img: ImageView get() = findViewById(R.id.btn_right_img)
val Activity.ll_left_action: LinearLayout get() = findViewById(R.id.ll_left_action)
val Activity.ll_right_action: LinearLayout get() = findViewById(R.id.ll_right_action)
val Activity.marquee_top: Banner get() = findViewById(R.id.marquee_top)
val Activity.status_bar: View get() = findViewById(R.id.status_bar)
