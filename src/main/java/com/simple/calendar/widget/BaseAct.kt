/*
 * Reports user activity to SCApp.appContext.reportAction whenever the activity resumes and on each
 * touch-down, before the event is dispatched further.
 */
package com.simple.calendar.widget

import android.view.MotionEvent
import com.simple.calendar.SCApp
import com.simple.widget.ACActivity

open class BaseAct : ACActivity() {

  override fun onResume() {
    super.onResume()
    SCApp.appContext.reportAction(this)
  }

  override fun onPause() {
    super.onPause()
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Only ACTION_DOWN counts, so one gesture reports once rather than on every move event.
    if (ev?.action == MotionEvent.ACTION_DOWN) {
      SCApp.appContext.reportAction(this)
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onRestart() {
    super.onRestart()

    // 计算在后台停留的时间
    if (SCApp.appContext.needToSplash) {
      val spendTime = System.currentTimeMillis() - SCApp.appContext.backStopTime
    }
  }

}
