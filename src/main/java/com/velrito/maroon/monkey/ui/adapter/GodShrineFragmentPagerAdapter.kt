package com.velrito.maroon.monkey.ui.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.ui.fragment.BaseFragment
import com.velrito.maroon.monkey.ui.fragment.GodShrineFragment

class GodShrineFragmentPagerAdapter (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = SparseArray<BaseFragment>()

    companion object {
        const val PAGE_TAOISM = 0
        const val PAGE_BUDDHISM = 1
    }

    init {
        // Page 0 uses God.TYPE_TAOISM and page 1 God.TYPE_BUDDHISM; both fragments exist before
        // the pager asks for them.
        fragments.put(PAGE_TAOISM, GodShrineFragment.getInstance(God.TYPE_TAOISM))
        fragments.put(PAGE_BUDDHISM, GodShrineFragment.getInstance(God.TYPE_BUDDHISM))
    }

    /**
     * A new fragment is created each time a page needs one and is kept by position.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = GodShrineFragment.getInstance(position + 1)
        fragments.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int = fragments.size()

    fun getFragment(position: Int): Fragment = fragments[position]
}
