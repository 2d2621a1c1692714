/*
 * Shows two pages of gods in a ViewPager2, with a MagicIndicator tab strip titled from tabArray.
 * Tapping a tab moves the pager. The pager callback passes every scroll state, offset and
 * selection to the strip, so it follows swipes as well. The first page comes from the god type in
 * the intent and is set without animation after the callback is registered. The strip is also told
 * the selected page directly.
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
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.extend.setOverScrollNever
import com.velrito.maroon.monkey.ui.adapter.GodShrineFragmentPagerAdapter
import com.velrito.maroon.monkey.ui.ext.ShrineTabPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 神龛：道教 / 佛教两页神明
 */
class GodShrineActivity : BaseActivity() {

    /**
     * Tab titles in page order: page 0 is Taoism (type 1), page 1 Buddhism (type 2).
     */
    private val tabArray = arrayOf("道教", "佛教")

    // The god type picks the first page; any type other than Buddhism opens on Taoism.
    private val godType by lazy { intent.getIntExtra(EXTRA_GOD_TYPE, God.TYPE_TAOISM) }

    override fun getLayoutId(): Int = R.layout.activity_god_shrine

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(findViewById<View>(R.id.status_bar))
            .transparentStatusBar()
            .init()
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "神龛"
        // The adapter supplies the fragment for each page; a limit of 1 with only two pages keeps
        // the other page built while one is shown.
        findViewById<ViewPager2>(R.id.view_pager).adapter = GodShrineFragmentPagerAdapter(this)
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = 1
        findViewById<ViewPager2>(R.id.view_pager).setOverScrollNever()
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabArray.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ShrineTabPagerTitleView(context)
                titleView.setText(tabArray[index])
                // A tap only sets the pager's item, which scrolls smoothly by default; the page
                // change callback then moves the strip, so the strip is never set from here.
                titleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager).currentItem = index
                }
                return titleView
            }

            // No indicator is drawn, so the title views alone show which tab is selected.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        // The tab strip follows the pager whether it moves by swipe or by a tab tap.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.magic_indicator)
                    .onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
            }
        })
        // For example, TYPE_BUDDHISM opens PAGE_BUDDHISM, and the default TYPE_TAOISM or any other
        // type opens PAGE_TAOISM.
        val page = if (godType == God.TYPE_BUDDHISM) GodShrineFragmentPagerAdapter.PAGE_BUDDHISM
        else GodShrineFragmentPagerAdapter.PAGE_TAOISM
        // false jumps straight to the page without a scroll animation.
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page, false)
        // When the chosen page is already current, as page 0 is at start, ViewPager2 fires no
        // selection callback, so the strip is told the page directly.
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(page)
    }

    companion object {
        private const val EXTRA_GOD_TYPE = "extra_god_type"

        @JvmStatic
        fun startActivity(context: Context?) {
            // With no god type extra, godType falls back to TYPE_TAOISM and the Taoism page opens.
            context?.startActivity(Intent(context, GodShrineActivity::class.java))
        }

        @JvmStatic
        fun startActivity(context: Context?, godType: Int) {
            val intent = Intent(context, GodShrineActivity::class.java)
            intent.putExtra(EXTRA_GOD_TYPE, godType)
            context?.startActivity(intent)
        }
    }
}
