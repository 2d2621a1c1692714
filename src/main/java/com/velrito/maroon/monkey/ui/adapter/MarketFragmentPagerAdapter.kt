/*
 * Pages a ViewPager2 through categories, one MarketFragment per category id. init fills fragments
 * with one entry per category, which fixes getItemCount at the category count. createFragment
 * builds a fresh fragment from categoryIds at that position and replaces the cached one, which
 * getFragment then returns.
 */
package com.velrito.maroon.monkey.ui.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velrito.maroon.monkey.bean.Category
import com.velrito.maroon.monkey.ui.fragment.BaseFragment
import com.velrito.maroon.monkey.ui.fragment.MarketFragment

class MarketFragmentPagerAdapter (fragmentActivity: FragmentActivity, categoryList: List<Category>) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = SparseArray<BaseFragment>()
    private val categoryIds = categoryList.map { it.id }

    init {
        categoryList.forEachIndexed { index, category ->
            fragments.put(index, MarketFragment.getInstance(category.id))
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = MarketFragment.getInstance(categoryIds[position])
        fragments.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int = fragments.size()

    fun getFragment(position: Int): Fragment = fragments[position]
}
