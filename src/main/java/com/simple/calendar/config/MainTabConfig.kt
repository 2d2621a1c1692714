/*
 * Builds the bottom navigation tabs: getTabs returns a new list of three NavModel entries, main,
 * almanac and more, each with a label, an action tag and default and selected icons. The TAG
 * constants are the action tags that identify a tab.
 */
package com.simple.calendar.config

import com.simple.calendar.R
import com.simple.view.nav.NavModel

object MainTabConfig {
    const val TAG_MAIN = "tag_main"
    const val TAG_NEWS = "tag_news"
    const val TAG_ALMANAC = "tag_almanac"
    const val TAG_VIDEO = "tag_video"
    const val TAG_WEB = "tag_web"
    const val TAG_MORE = "tag_more"

    /**
     * setup tabs
     */
    fun getTabs(): List<NavModel> {
        val tabs = mutableListOf<NavModel>()
        val main = NavModel()
        main.navText = "万年历"
        main.actionTag = TAG_MAIN
        // Only the main tab shows the day (type 0); the others keep NavModel's default.
        main.type = 0
        main.defIcon = R.mipmap.ic_tab_def_main
        main.selIcon = R.mipmap.ic_tab_sel_main

        val almanac = NavModel()
        almanac.navText = "黄历"
        almanac.actionTag = TAG_ALMANAC
        almanac.defIcon = R.mipmap.ic_tab_def_almanac
        almanac.selIcon = R.mipmap.ic_tab_sel_almanac

        val more = NavModel()
        more.navText = "更多"
        more.actionTag = TAG_MORE
        more.defIcon = R.mipmap.ic_tab_def_more
        more.selIcon = R.mipmap.ic_tab_sel_more
        // The order of adding sets the tab order: main, almanac, more.
        tabs.add(main)
        tabs.add(almanac)
        tabs.add(more)
        return tabs
    }
}
