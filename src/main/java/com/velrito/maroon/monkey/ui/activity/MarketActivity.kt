/*
 * Shows a market screen: a pager of category pages with a tab strip kept in step with it, an
 * optional promotional banner, and a button to reset the app skin. The pager adapter, the tab
 * adapter and the page-change analytics all index the same lazily built categoryList, so tab N
 * always matches page N. loadData asks the presenter for an activity entrance; an enabled result
 * shows the banner, and tapping the banner opens its go_url. The reset button appears only while a
 * non-default skin is active; tapping it restores the default skin and sets a view model flag
 * whose observer re-checks the skin state one second later.
 */
package com.velrito.maroon.monkey.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.velrito.maroon.monkey.MyApplication
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.bean.ActivityEntrance
import com.velrito.maroon.monkey.bean.Category
import com.velrito.maroon.monkey.extend.setOverScrollNever
import com.velrito.maroon.monkey.mvp.presenter.MarketMainPresenter
import com.velrito.maroon.monkey.mvp.view.MarketMainView
import com.velrito.maroon.monkey.preference.AppPreference
import com.velrito.maroon.monkey.ui.adapter.MarketFragmentPagerAdapter
import com.velrito.maroon.monkey.ui.ext.TabPagerTitleView
import com.velrito.maroon.monkey.ui.viewmodel.MarketActivityViewModel
import com.velrito.maroon.monkey.utils.ClickUtils
import com.velrito.maroon.monkey.utils.GlideUtils
import com.velrito.maroon.monkey.utils.SkinUtils
import com.velrito.maroon.monkey.utils.UmengUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import skin.support.utils.SkinPreference

class MarketActivity : BaseMvpActivity<MarketMainView, MarketMainPresenter>(),
    MarketMainView, View.OnClickListener {

    /**
     * Set only from an entrance whose isActivityEnable is true; while it stays null, banner clicks
     * do nothing.
     */
    private var activityEntrance: ActivityEntrance? = null
    private val viewModel: MarketActivityViewModel by lazy {
        ViewModelProviders.of(this)[MarketActivityViewModel::class.java]
    }

    /**
     * 获取分类商城
     */
    private val categoryList: ArrayList<Category> by lazy {
        // The parse result may be null or empty; both cases fall through to the built-in list
        // below.
        var temp =
            MyApplication.getInstance().gson.fromJson<ArrayList<Category>>(
                AppPreference.getInstance().categoryCache,
                object : TypeToken<ArrayList<Category>>() {
                }.type
            )
        // With no usable cache this yields four categories with ids and sort values 1 to 4.
        if (temp.isNullOrEmpty()) {
            temp = ArrayList()
            temp.add(Category(1, "春节", 1, 0))
            temp.add(Category(2, "开业", 2, 0))
            temp.add(Category(3, "高升", 3, 0))
            temp.add(Category(4, "其他", 4, 0))
        }
        // Sorts ascending by sort so pages and tabs share one order; for example, sorts 3, 1, 2
        // become 1, 2, 3.
        if (temp.size > 1) {
            temp.sortBy { it.sort }
        }
        temp
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) =
            Intent(context, MarketActivity::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_market

    override fun initPresenter(): MarketMainPresenter = MarketMainPresenter(this)

    /**
     * The presenter reports back through onLoadActivityEntranceSuccess or onFailure.
     */
    override fun loadData() {
        mPresenter?.loadActivityEntrance()
    }

    override fun initData() {
        findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE
        // Sets the reset button's first visibility from the current skin.
        defaultSkinCheck()
        findViewById<TextView>(R.id.tv_title).setText(R.string.text_market)

        findViewById<ViewPager2>(R.id.view_pager).adapter = MarketFragmentPagerAdapter(
            this, categoryList
        )

        // Keeps one page on each side of the current page alive.
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = 1
        findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = true
        // Starts on the first category, after sorting, without animation.
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        findViewById<ViewPager2>(R.id.view_pager).setOverScrollNever()
        val commonNavigator = CommonNavigator(this)
        // Spreads the tabs evenly across the indicator's width instead of letting it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryList.size
            }

            // Each tab shows the name at the same index as its page, and a tap moves the pager to
            // that page.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = TabPagerTitleView(context)
                simplePagerTitleView.setText(categoryList[index].name)
                simplePagerTitleView.textSize = 14.0f
                simplePagerTitleView.normalColor =
                    resources.getColor(R.color.colorTab)
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.colorRed)
                simplePagerTitleView.setBackgroundResource(R.drawable.selector_bg_tab)
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index)
                }
                return simplePagerTitleView
            }

            // No indicator line is drawn; the selected tab is shown only by its color and
            // background.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { this.onBackPressed() }
        // 触发按钮点击事件
        findViewById<TextView>(R.id.btn_right_txt).setOnClickListener(this)
        // Forwards every pager event to the MagicIndicator so the tab highlight follows swipes as
        // well as tab taps.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
                // Records the category name on each page change; position is valid because the
                // pager adapter was built from this same list.
                UmengUtils.sendMarketClickCategoryEvent(
                    this@MarketActivity,
                    categoryList[position].name
                )
            }
        })
        findViewById<android.widget.ImageView>(R.id.iv_banner).setOnClickListener(this)
        // The value itself is ignored; each change schedules defaultSkinCheck 1000 ms later,
        // posted on the pager view.
        viewModel.isDefaultSkin.observe(this, Observer<Boolean> {
            findViewById<ViewPager2>(R.id.view_pager).postDelayed({
                defaultSkinCheck()
            }, 1000)
        })
    }

    /**
     * 检查皮肤状态
     */
     internal fun defaultSkinCheck() {
        // Shows the reset button with its label only when the stored skin name is not the default
        // skin.
        if (!SkinUtils.isDefaultSkin(SkinPreference.getInstance().skinName)) {
            findViewById<TextView>(R.id.btn_right_txt).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_right_txt).setText(R.string.text_reset_to_default)
        } else {
            findViewById<TextView>(R.id.btn_right_txt).visibility = View.GONE
        }
    }

    /**
     * Disabled entrances are ignored, so the banner stays hidden and any earlier entrance is kept.
     */
    override fun onLoadActivityEntranceSuccess(result: ActivityEntrance) {
        if (result.isActivityEnable) {
            activityEntrance = result
            GlideUtils.showImageFitCenter(
                this,
                findViewById<android.widget.ImageView>(R.id.iv_banner),
                0,
                result.img_url
            )
            findViewById<android.widget.ImageView>(R.id.iv_banner).visibility = View.VISIBLE
        }
    }

    /**
     * Failures are ignored; the banner simply stays hidden.
     */
    override fun onFailure(msg: String?) {
    }

    override fun onClick(v: View?) {
        // Drops null views and repeated fast clicks on the same view id.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) return
        when (v.id) {
            //恢复默认主题
            R.id.btn_right_txt -> {
                UmengUtils.sendMarketClickRestoreEvent(this)
                SkinUtils.restoreDefaultSkinNow()
                ToastUtils.showLong("已恢复默认主题")
                // Hides the button right away; the view model update below leads to another skin
                // check one second later.
                findViewById<TextView>(R.id.btn_right_txt).visibility = View.GONE
                viewModel.isDefaultSkin.value = true
            }
            //banner 点击跳转
            R.id.iv_banner -> {
                // Opens the web page only when an enabled entrance has been stored.
                if (activityEntrance != null) {
                    if (activityEntrance!!.isActivityEnable) {
                        UmengUtils.sendMarketClickBannerEvent(this)
                        val url: String = activityEntrance!!.go_url
                        WebViewInviteActivity.startActivity(this, url)
                    }
                }
            }
        }
    }

    override fun initImmersionBar() {
        // Makes the status bar transparent and uses the status_bar view for its space.
        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.status_bar)).transparentStatusBar().init()
    }
}
