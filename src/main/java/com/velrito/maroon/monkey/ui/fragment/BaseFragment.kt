/*
 * Inflates the subclass's layout, then calls initData and initListener once the view exists, and
 * initImmersionBar when view state is restored. Subclasses supply the layout id and the two
 * required hooks; the status bar hook is optional and does nothing by default.
 */
package com.velrito.maroon.monkey.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 基类 Fragment
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int
    abstract fun initData()
    abstract fun initListener()

    protected open fun initImmersionBar() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The MVP bases replace this without calling super, to put their presenter between the hooks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    /**
     * Runs after onViewCreated on every base, so the view exists for the status bar setup.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initImmersionBar()
    }
}
