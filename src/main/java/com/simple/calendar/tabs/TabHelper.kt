/*
 * Switches which tab fragment is visible in one container. onCheckedChange gets or builds the
 * fragment for a tag through getFragment and adds it on first use, then showTab shows it and hides
 * every other cached or restored fragment there. fragments caches one instance per tag, and
 * currIndex records the last shown tab, which sets the slide direction of the next switch.
 */
package com.simple.calendar.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.simple.calendar.R
import com.simple.calendar.config.MainTabConfig

class TabHelper(var fManager: FragmentManager, var container: Int) {

    /**
     * Starts at 0 and is set only by showTab, after its transaction is built.
     */
    var currIndex = 0
    var currFragment: Fragment? = null

    var fragments: MutableMap<String, Fragment> = mutableMapOf<String, Fragment>()

    fun onCheckedChange(index: Int, tag: String) {
        // A tag not known to getFragment gives null, and the call does nothing.
        getFragment(tag)?.let {
            val ft = obtainFragmentTransaction(index)

            // Showing and hiding do not move a fragment through its lifecycle, so the pause, stop,
            // start and resume callbacks are called directly.
            currFragment?.onPause()
            currFragment?.onStop()
            if (it.isAdded) {
                it.onStart()
                it.onResume()
            } else {
                // Adding under the tag lets findFragmentByTag find it after recreation; this
                // commit is queued before showTab's, so the add comes first.
                ft.add(container, it, tag)
                ft.commit()
            }
            showTab(index, tag)
        }
    }

    fun showTab(index: Int, tag: String) {
        val ft = obtainFragmentTransaction(index)

        fragments.keys.forEach {
            if (it == tag) {
                fragments[it]?.let { ft.show(it) }
            } else {
                fragments[it]?.let { ft.hide(it) }
            }
        }
        // Fragments restored with a recreated activity and not yet asked for are hidden too.
        fManager.fragments.filter { it.id == container && !fragments.containsValue(it) }.forEach { ft.hide(it) }
        ft.commit()
        currIndex = index
        currFragment = fragments[tag]
    }

    /**
     * 获取对应的fragment
     */
    fun getFragment(tag: String): Fragment? {
        // A tag builds its fragment at most once; later calls return the cached instance. One
        // restored with a recreated activity is found by its tag and kept.
        if (fragments.containsKey(tag)) return fragments[tag]
        val fragment: Fragment? = fManager.findFragmentByTag(tag) ?: when (tag) {
            MainTabConfig.TAG_VIDEO -> FragmentVideo()
            MainTabConfig.TAG_WEB -> FragmentWeb()
            MainTabConfig.TAG_NEWS -> FragmentNews()
            MainTabConfig.TAG_MAIN -> FragmentMain()
            MainTabConfig.TAG_ALMANAC -> FragmentAlmanac()
            MainTabConfig.TAG_MORE -> FragmentMore()
            else -> null
        }
        fragment?.let { fragments[tag] = it }
        return fragment
    }

    private fun obtainFragmentTransaction(index: Int): FragmentTransaction {
        // 设置切换动画：切到前面的页时从左边进入、右边退出，否则从右边进入、左边退出。
        val ft = fManager.beginTransaction()

        // An equal index counts as moving forward.
        if (index < currIndex) {
            ft.setCustomAnimations(R.anim.left_in, R.anim.right_out)
        } else {
            ft.setCustomAnimations(R.anim.right_in, R.anim.left_out)
        }
        return ft
    }
}
