/*
 * Shows a details screen: a ViewPager2 of fragment pages with a MagicIndicator tab row above it,
 * whose titles come from the change_detail_tab string array. initData builds the pager and a
 * CommonNavigator whose title views switch pages on tap. initListener forwards every pager scroll
 * and selection event to the indicator, so the highlighted title tracks swipes. Tabs and pages are
 * linked only by index, in both directions.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.extend.setOverScrollNever
import com.velrito.maroon.monkey.ui.adapter.ChangeDetailFragmentPagerAdapter
import com.velrito.maroon.monkey.ui.ext.TabPagerTitleView
import com.velrito.maroon.monkey.utils.ClickUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 次数明细
 */
class ChangeDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazy, so the array is read on first use by the navigator rather than at construction; its
     * size sets the number of tabs.
     */
    val tabArray by lazy { resources.getStringArray(R.array.change_detail_tab) }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_detail
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title).setText(R.string.text_change)
        findViewById<ViewPager2>(R.id.view_pager).adapter = ChangeDetailFragmentPagerAdapter(this)
        // Keeps one page on each side of the current one alive.
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = 1
        findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = true
        // Starts on the first tab with no scroll animation.
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        findViewById<ViewPager2>(R.id.view_pager).setOverScrollNever()
        val commonNavigator = CommonNavigator(this)
        // Adjust mode splits the row width evenly among the titles instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabArray.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                TabPagerTitleView(context).run {
                    // The tab index is reused as the pager position, so the array's order has to
                    // match the page order of ChangeDetailFragmentPagerAdapter.
                    text = tabArray[index]
                    textSize = 14f
                    // The indicator switches each title between these two colors as it reports
                    // position changes.
                    normalColor = this@ChangeDetailActivity.resources.getColor(R.color.colorTab)
                    selectedColor = this@ChangeDetailActivity.resources.getColor(R.color.colorRed)
                    setBackgroundResource(R.drawable.selector_bg_tab)
                    setOnClickListener {
                        // Without the animate flag this scrolls smoothly, and the page callback
                        // then updates the indicator.
                        this@ChangeDetailActivity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index)
                    }
                    return this
                }
            }

            // No indicator line is drawn; the selection shows only through the title colors and
            // the tab background selector.
            override fun getIndicator(context: Context): IPagerIndicator? = null

        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // All three callbacks must be forwarded, or the indicator's highlight lags behind
                // or misses changes made by swiping.
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }

        when (v.id) {

        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ChangeDetailActivity::class.java))
        }
    }

}
