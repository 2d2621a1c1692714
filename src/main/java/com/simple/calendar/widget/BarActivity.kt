/*
 * Wires an optional barBack button to onBackPressed and routes titles into an optional barTitle
 * once the content view is set.
 */
package com.simple.calendar.widget

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.simple.calendar.R
import com.simple.widget.ACActivity
import com.simple.widget.os.lastClickTime

abstract class BarActivity : ACActivity() {

  override fun setContentView(@LayoutRes layoutResID: Int) {
    super.setContentView(layoutResID)
    findViewById<ImageView>(R.id.barBack)?.let {
      it.setOnClickListener {
        // lastClickTime is shared, so another debounced click within 500 ms also blocks this one.
        if (System.currentTimeMillis() - lastClickTime > 500L) {
          onBackPressed()
          lastClickTime = System.currentTimeMillis()
        }
      }
    }
  }

  /**
   * There is no super call, so without a barTitle view the title is dropped.
   */
  override fun setTitle(title: CharSequence?) {
    findViewById<TextView>(R.id.barTitle)?.let { it.text = title }
  }

  override fun setTitle(titleId: Int) {
    findViewById<TextView>(R.id.barTitle)?.let { it.setText(titleId) }
  }

}
