/*
 * Extension properties that give any Activity typed access to the views of layout
 * activity_add_bless_person. Each read calls findViewById with the matching id, and nothing is
 * cached. Reads only make sense once the Activity shows that layout. The declared type is a cast,
 * so a view of another class fails at the read.
 */
package kotlinx.android.synthetic.main.activity_add_bless_person

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.flexbox.FlexboxLayout
import com.velrito.maroon.monkey.R

// Views of layout activity_add_bless_person, found by id in an Activity (what the Kotlin Android Extensions plugin generated).

val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.status_bar: View get() = findViewById(R.id.status_bar)
val Activity.et_name: EditText get() = findViewById(R.id.et_name)
val Activity.cb_fold_state: AppCompatCheckBox get() = findViewById(R.id.cb_fold_state)
val Activity.flexbox_history: FlexboxLayout get() = findViewById(R.id.flexbox_history)
val Activity.ll_history: LinearLayout get() = findViewById(R.id.ll_history)
val Activity.rg_sex: RadioGroup get() = findViewById(R.id.rg_sex)
val Activity.tv_birth_date: TextView get() = findViewById(R.id.tv_birth_date)
val Activity.tv_birth_hour: TextView get() = findViewById(R.id.tv_birth_hour)
val Activity.tv_screen_center: TextView get() = findViewById(R.id.tv_screen_center)
val Activity.btn_ok: TextView get() = findViewById(R.id.btn_ok)
