package com.velrito.maroon.monkey.ui.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velrito.maroon.monkey.bean.constant.ChangeDetailType
import com.velrito.maroon.monkey.ui.fragment.BaseFragment
import com.velrito.maroon.monkey.ui.fragment.ChangeDetailFragment

class ChangeDetailFragmentPagerAdapter (fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
    private val fragments = SparseArray<BaseFragment>()

    companion object {
        const val PAGE_INCOME = 0
        const val PAGE_EXPENSE = 1
    }

    init {
        // Page 0 shows ChangeDetailType.TYPE_INCOME details and page 1 TYPE_EXPENSE; the count is
        // fixed at two.
        fragments.put(PAGE_INCOME, ChangeDetailFragment.getInstance(ChangeDetailType.TYPE_INCOME))
        fragments.put(PAGE_EXPENSE, ChangeDetailFragment.getInstance(ChangeDetailType.TYPE_EXPENSE))
    }

    /**
     * A new fragment is created each time a page needs one and is kept by position.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = ChangeDetailFragment.getInstance(position + 1)
        fragments.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int = fragments.size()

    fun getFragment(position: Int): Fragment = fragments[position]
}
