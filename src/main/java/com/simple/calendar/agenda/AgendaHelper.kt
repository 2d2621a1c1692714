/*
 * Manages four tab labels and their fragments inside the activity's container. Each tab click
 * passes a 500 ms debounce and calls setCurrentTab. That method finds the fragment in the cache,
 * then by FragmentManager tag, then through createFragment. It shows the fragment and hides the
 * previous one in one transaction, then recolors the tabs. mDisplayFragment and mDisplayIndex
 * record the current choice, so selecting the shown tab again does nothing.
 */
package com.simple.calendar.agenda

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.simple.calendar.R
import com.simple.widget.os.lastClickTime

/**
 * @description 日程助手
 */
class AgendaHelper(hActivity: AgendaActivity, cv: View) {


    /**
     * Entries double as fragment tags and set the valid index range; position i maps to mTabs[i]
     * and to createFragment(i).
     */
    var mTabArr: Array<String> = arrayOf("月视图", "周视图", "日视频", "日程")
    private lateinit var mTabs: MutableList<TextView>

    var mDisplayFragment: Fragment? = null
    /**
     * -1 means nothing has been shown yet, so the first setCurrentTab(0) is never skipped as a
     * repeat.
     */
    var mDisplayIndex = -1

    private var fManager: FragmentManager? = null
    /**
     * Keeps fragments by tag, so later switches reuse the same instance without another manager
     * lookup.
     */
    private val mFragmentCache = mutableMapOf<String, Fragment>()

    init {
        fManager = hActivity.supportFragmentManager
        // Order must match mTabArr and createFragment: index 0 is agenda, 1 birth, 2 memorial and
        // 3 reciprocal.
        mTabs = arrayListOf<TextView>().apply {
            add(cv.findViewById(R.id.tvAgenda))
            add(cv.findViewById(R.id.tvBirth))
            add(cv.findViewById(R.id.tvMemorial))
            add(cv.findViewById(R.id.tvReciprocal))
        }
        mTabs.forEachIndexed { i, tab ->
            tab.setOnClickListener(object : View.OnClickListener {
                private val duration = 500L
                override fun onClick(v: View?) {
                    if (System.currentTimeMillis() - lastClickTime > duration) {
                        setCurrentTab(i)
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            })
        }
        setCurrentTab(0)
    }


    internal fun setCurrentTab(index: Int) {
        // Out-of-range indices, such as 4 or -1 with four tabs, are ignored.
        if (index < 0 || index >= mTabArr.size) {
            return
        }
        if (index == mDisplayIndex) return
        val tag = mTabArr[index]
        val displayFragment: Fragment? = if (mFragmentCache.containsKey(tag)) {
            mFragmentCache[tag]
        } else {
            // A fragment the manager already holds under this tag, for example after the activity
            // is recreated, is reused before a new one is built.
            fManager!!.findFragmentByTag(tag) ?: createFragment(index)
        }
        if (displayFragment != null) {
            mFragmentCache[tag] = displayFragment
            val fTransaction = fManager!!.beginTransaction()
            // Fragments already added are only shown; new ones are added under their tag so
            // findFragmentByTag can find them later.
            if (displayFragment.isAdded) {
                fTransaction.show(displayFragment)
            } else {
                fTransaction.add(com.velrito.calendar.R.id.container, displayFragment, tag)
            }
            displayFragment.setUserVisibleHint(true)
            if (mDisplayFragment != null) {
                fTransaction.hide(mDisplayFragment!!)
                mDisplayFragment!!.setUserVisibleHint(false)
            } else {
                // On the first switch there is no previous fragment, so every other tagged
                // fragment still in the manager is hidden instead.
                mTabArr.forEach { t ->
                    fManager!!.findFragmentByTag(t)?.takeIf { it !== displayFragment }?.let { fTransaction.hide(it) }
                }
            }
            // Still commits if the activity state has already been saved.
            fTransaction.commitAllowingStateLoss()
            mDisplayFragment = displayFragment
            mDisplayIndex = index
            mTabs.forEachIndexed { i, tab ->
                val isSelected = i == index
                // The selected tab gets the dark color and the rest get light gray; the same color
                // tints the top drawable, which is index 1 of compoundDrawables.
                tab.setTextColor(if (isSelected) 0xFF2E2E2E.toInt() else 0xFFABABAB.toInt())
                tab.compoundDrawables.get(1)
                    ?.setTint(if (isSelected) 0xFF2E2E2E.toInt() else 0xFFABABAB.toInt())
            }
        }
    }

    /**
     * 按照位置坐标构建各个Fragment
     * @param index Int
     * @return Fragment
     */
    private fun createFragment(index: Int): Fragment {
        // Only indices 1 to 3 get their own fragment; 0 and any other value get AgendaFragment.
        var fragment: Fragment? = null
        when (index) {
            1 -> {
                fragment = BirthFragment()
            }
            2 -> {
                fragment = MemorialFragment()
            }
            3 -> {
                fragment = ReciprocalFragment()
            }
            else -> {
                fragment = AgendaFragment()
            }
        }
        return fragment!!
    }
}
