package kotlinx.android.synthetic.main.layout_skip_view.view

import android.view.View
import android.widget.TextView
import com.velrito.szad.R

// Views of layout_skip_view, found under the receiver (what the Kotlin Android Extensions made)
val View.passNumTv: TextView
    get() = findViewById(R.id.passNumTv)
