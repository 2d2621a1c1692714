/*
 * Extension properties that find the day, hour and minute WheelPicker views under a receiver
 * holding the day-time picker layout, searching again on every read.
 */
package kotlinx.android.synthetic.main.layout_day_time_picker.view

import android.view.View
import com.simple.libcalendar.R
import com.simple.picker.WheelPicker

// Views of layout_day_time_picker, found under the receiver (what the Kotlin Android Extensions made).

val View.wheelDay: WheelPicker get() = findViewById(R.id.wheelDay)

val View.wheelHour: WheelPicker get() = findViewById(R.id.wheelHour)

val View.wheelMinute: WheelPicker get() = findViewById(R.id.wheelMinute)
