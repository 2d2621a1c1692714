/*
 * Extension properties that look up a switch, a check box, a title and a divider under any View
 * that holds the check-view layout; each read searches the receiver's subtree again.
 */
package kotlinx.android.synthetic.main.layout_check_view.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import com.velrito.calendar.R

// Views of layout_check_view, found under the receiver (what the Kotlin Android Extensions made).

val View.checkSwitch: SwitchCompat get() = findViewById(R.id.checkSwitch)

val View.checkBox: AppCompatCheckBox get() = findViewById(R.id.checkBox)

val View.tvCheckTitle: TextView get() = findViewById(R.id.tvCheckTitle)

val View.spaceLine: View get() = findViewById(R.id.spaceLine)
