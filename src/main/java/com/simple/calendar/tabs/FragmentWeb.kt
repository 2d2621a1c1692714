/*
 * Passes only the web tab layout to BaseFragment; adds nothing else.
 */
package com.simple.calendar.tabs

import com.simple.calendar.R
import com.simple.widget.BaseFragment

class FragmentWeb : BaseFragment(R.layout.layout_fragment_web)
