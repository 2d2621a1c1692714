package com.simple.widget

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the given layout.
 */
open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
