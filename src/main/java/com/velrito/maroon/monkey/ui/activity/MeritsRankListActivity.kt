/*
 * Shows three merit rankings, today, this week and all time, as pages of a ViewPager with matching
 * tabs in a MagicIndicator. Tab titles and fragments are paired by index: the pager adapter serves
 * the fragments and the navigator adapter builds one title view per tab. ViewPagerHelper keeps
 * swipes and tab taps in step, and the right text button opens the user's own ranking for a
 * result.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.constant.ActivityRequestCode
import com.velrito.maroon.monkey.ui.ext.TabPagerTitleView
import com.velrito.maroon.monkey.ui.fragment.MeritsTodayRankListFragment
import com.velrito.maroon.monkey.ui.fragment.MeritsTotalRankListFragment
import com.velrito.maroon.monkey.ui.fragment.MeritsWeekRankListFragment
import com.velrito.maroon.monkey.utils.ClickUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 功德榜：今日 / 本周 / 总榜
 */
class MeritsRankListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Order must match fragments, since both adapters index them by the same position.
     */
    private val tabArray = arrayOf("今日榜", "本周榜", "总榜")

    /**
     * Made once on first access, so getItem returns the same three instances each time.
     */
    private val fragments: Array<Fragment> by lazy {
        arrayOf(
            MeritsTodayRankListFragment.getInstance(),
            MeritsWeekRankListFragment.getInstance(),
            MeritsTotalRankListFragment.getInstance()
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_merits_rank_list

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "功德榜"
        findViewById<TextView>(R.id.tv_title).setTextColor(getColor(R.color.colorRankListText))
        findViewById<TextView>(R.id.btn_right_txt).setText(R.string.text_merits_mine)
        findViewById<TextView>(R.id.btn_right_txt).visibility = View.VISIBLE
        // Only the page on screen is resumed, so each rank list loads when it is first shown.
        findViewById<ViewPager>(R.id.view_pager).adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabArray.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                TabPagerTitleView(context).run {
                    text = tabArray[index]
                    textSize = 14f
                    normalColor = this@MeritsRankListActivity.resources.getColor(R.color.colorTab)
                    selectedColor = this@MeritsRankListActivity.resources.getColor(R.color.colorRed)
                    setBackgroundResource(R.drawable.selector_bg_tab)
                    // A tap only moves the pager; the binding below then marks the tab selected.
                    setOnClickListener {
                        this@MeritsRankListActivity.findViewById<ViewPager>(R.id.view_pager).currentItem = index
                    }
                    return this
                }
            }

            // No indicator line is drawn; the selected tab shows through its color and background
            // selector.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and page events to the indicator.
        ViewPagerHelper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.view_pager))
        // Setting the adapter fires no page event for the first page, so tab 0 is marked selected
        // by hand.
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(0)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.btn_right_txt).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }
        when (v.id) {
            // Started for a result under REQUEST_CODE_MERITS_RANK_MINE.
            R.id.btn_right_txt -> MeritsRankListMineActivity.startActivityForResult(
                this, ActivityRequestCode.REQUEST_CODE_MERITS_RANK_MINE
            )
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, MeritsRankListActivity::class.java))
        }
    }
}
