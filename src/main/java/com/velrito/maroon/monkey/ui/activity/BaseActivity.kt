/*
 * Supplies the shared activity lifecycle. onCreate sets the layout, which triggers
 * onContentChanged to run the subclass's initData and then initListener. It then applies the
 * status bar setup and registers the activity with ActivityManagerHelper until onDestroy removes
 * it. Every touch is also screened, so a tap outside a focused EditText hides the soft keyboard.
 */
package com.velrito.maroon.monkey.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.ui.ActivityManagerHelper

/**
 * 基类 Activity
 */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView, so onContentChanged, and with it initData and
        // initListener, is not triggered from here.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        initImmersionBar()
        ActivityManagerHelper.getInstance().addActivity(this)
    }

    /**
     * AppCompat routes its work, including setContentView, through the delegate returned here.
     */
    override fun getDelegate(): AppCompatDelegate = SkinAppCompatDelegateImpl.get(this, this)

    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initListener()

    protected open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManagerHelper.getInstance().removeActivity(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val view = currentFocus
                // Only ACTION_DOWN checks the keyboard, so the check runs once per gesture.
                if (isShouldHideInput(view, ev)) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
                }
                return super.dispatchTouchEvent(ev)
            }
            else -> {
                // Other actions follow the default Activity order: the window's view hierarchy
                // first, then onTouchEvent if nothing consumed the event.
                if (window.superDispatchTouchEvent(ev)) {
                    return true
                }
                return onTouchEvent(ev)
            }
        }
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            // 保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }
}
