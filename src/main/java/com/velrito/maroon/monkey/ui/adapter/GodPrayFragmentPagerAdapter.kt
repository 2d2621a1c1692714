/*
 * Pages a ViewPager2 through a list of UserGod entries: the last entry becomes the add page, and
 * each other entry gets a prayer page. Item ids are each entry's hashCode. pageIds holds the same
 * values, so containsItem agrees with getItemId as entries change. fragments caches created
 * fragments by position and is re-keyed by shiftFragments on single inserts and removals. Each
 * mutating method changes dataList and pageIds before notifying the pager.
 */
package com.velrito.maroon.monkey.ui.adapter

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velrito.maroon.monkey.bean.UserGod
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.fragment.BaseFragment
import com.velrito.maroon.monkey.ui.fragment.GodAddFragment
import com.velrito.maroon.monkey.ui.fragment.GodPrayFragment

class GodPrayFragmentPagerAdapter (activity: FragmentActivity, private val dataList: ArrayList<UserGod>): FragmentStateAdapter(activity) {
    private val fragments = SparseArray<BaseFragment>()
    private val pageIds = ArrayList<Long>()
    private var isDataLoaded: Boolean = false

    init {
        dataList.forEach {
            pageIds.add(it.hashCode().toLong())
        }
    }

    override fun createFragment(position: Int): Fragment {
        // The last page is always the "add" page
        val fragment = if (position < dataList.size - 1)
            GodPrayFragment.getInstance(dataList[position], position)
        else
            if (isDataLoaded)
                GodAddFragment.getInstance(dataList.size <= 1)
            else
                GodAddFragment.getInstance(!AppPreference.getInstance().hasUserLogin())
        fragments.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemId(position: Int): Long = dataList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean {
        return pageIds.contains(itemId)
    }

    /**
     * The fragment at this key is dropped; higher keys in fragments are shifted down by one.
     */
    fun removeFragment(position: Int) {
        val removed = dataList.removeAt(position)
        // Removes the first id equal to the removed entry's hash.
        pageIds.remove(removed.hashCode().toLong())
        fragments.remove(position)
        shiftFragments(position + 1, -1)
        notifyItemRemoved(position)
    }

    fun addFragmentToStart(userGod: UserGod) {
        dataList.add(0, userGod)
        pageIds.add(userGod.hashCode().toLong())
        val fragment = GodPrayFragment.getInstance(userGod, 0)
        // Shifting first moves keys {0, 1} to {1, 2}, so putting the new fragment at 0 does not
        // overwrite the old first page.
        shiftFragments(0, 1)
        fragments.put(0, fragment)
        notifyItemInserted(0)
    }

    fun addFragmentsToStart(userGodList: List<UserGod>) {
        userGodList.forEach {
            // Each entry is inserted at index 0, so [a, b] ends up at the front as b, a.
            dataList.add(0, it)
            pageIds.add(0, it.hashCode().toLong())
        }
        notifyItemRangeInserted(0, userGodList.size)
    }

    fun addFragmentsToStart2(userGodList: List<UserGod>) {
        dataList.addAll(0, userGodList)
        userGodList.forEach {
            pageIds.add(it.hashCode().toLong())
        }
        notifyItemRangeInserted(0, userGodList.size)
    }

    fun addFragmentToEnd(userGod: UserGod) {
        // Inserts just before the last entry so the add page stays last: with three entries the
        // new one goes to 2 and the add page moves to 3. An empty list gives 0.
        val insertPosition = (dataList.size - 1).coerceAtLeast(0)
        dataList.add(insertPosition, userGod)
        pageIds.add(userGod.hashCode().toLong())
        val fragment = GodPrayFragment.getInstance(userGod, insertPosition)
        shiftFragments(insertPosition, 1)
        fragments.put(insertPosition, fragment)
        notifyItemInserted(insertPosition)
    }

    private fun shiftFragments(from: Int, delta: Int) {
        // Entries are copied to a new array first; keys at or above from move by delta, so from 2
        // with delta -1 turns {0, 1, 3} into {0, 1, 2}.
        val moved = SparseArray<BaseFragment>()
        for (i in 0 until fragments.size()) {
            val key = fragments.keyAt(i)
            moved.put(if (key >= from) key + delta else key, fragments.valueAt(i))
        }
        fragments.clear()
        for (i in 0 until moved.size()) {
            fragments.put(moved.keyAt(i), moved.valueAt(i))
        }
    }

    fun refreshData(list: List<UserGod>) {
        isDataLoaded = true
        dataList.clear()
        fragments.clear()
        pageIds.clear()
        dataList.addAll(list)
        dataList.forEach {
            pageIds.add(it.hashCode().toLong())
        }
        notifyDataSetChanged()
    }

    /**
     * Null for a position whose fragment has not been created or was cleared by refreshData.
     */
    fun getFragment(position: Int): Fragment? = fragments[position]
}
