/*
 * Shows the almanac explanations for the date passed in the "cal" intent extra. onCreate reads the
 * good and bad activities for that date from CalendarContext and builds eight ExplainBean entries
 * in a fixed order through selectExplain. After layout, bindExplain inflates one section per entry
 * into the container and adds one vertical menu tab per section to menuLayer, so menu index i
 * always matches container child i. Scrolling highlights the tab of the visible section and slides
 * the menu in. The shared show and hide runnables then hide it again after a delay.
 */
package com.simple.calendar.explan

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.ralrazo.CommData.DateInfo
import com.ralrazo.CommData.HuangLiExplainInfo
import com.ralrazo.CommData.YjcInfo
import com.ralrazo.control.CalendarContext
import com.simple.calendar.R
import com.simple.calendar.widget.BaseAct
import com.simple.libcalendar.Calendar
import com.simple.view.TextViewVertical
import com.simple.widget.Views
import com.simple.widget.os.lastClickTime
import com.simple.widget.os.toast

import java.util.Vector

/**
 * desciption: 吉凶揭秘
 */
class JiXiongExplainAct : BaseAct() {
    /**
     * Assigned only after the intent extra check in onCreate passes, so reading it on the
     * early-finish path would throw.
     */
    lateinit var cal: Calendar

    var width = 0

    /**
     * Obtained when the activity object is constructed, passing the activity before onCreate has
     * run.
     */
    var mCalendarMgr: CalendarContext = CalendarContext.getInstance(this)

    /**
     * The order matters: bindExplain treats index 0 as the good entry, index 1 as the bad entry
     * and the rest as ordinary sections.
     */
    var explainList = mutableListOf<ExplainBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jixiong_explan)

        val ivBtn = findViewById<ImageView>(R.id.ivBack)
        ivBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Debounces with a 500 ms window on lastClickTime. That imported value is also
                // updated by the menu tab clicks, so a tab tap can swallow a quick back tap.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    onBackPressed()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })

        width = Views.screenWidth(this)

        // Without the extra the activity shows a toast and finishes, returning before cal is
        // assigned.
        if (!intent.hasExtra("cal")) {
            toast("无法查询到相关黄历解释")
            finish()
            return
        }

        cal = intent.getSerializableExtra("cal") as Calendar

        val nYear = cal.getYear()
        val nMonth = cal.getMonth()
        val nDay = cal.getDay()
        var date = DateInfo(nYear, nMonth, nDay)
        val yjInfo = YjcInfo()

        // Both calls fill the same yjInfo for the date, and the strings read below come from it.
        mCalendarMgr.Get_CoustoMdl_Interface().GetCYJResult(date, yjInfo)

        mCalendarMgr.Get_CoustoMdl_Interface().getYJCInfo(date, yjInfo)

        //宜
        var yi = yjInfo.strYi
        // The first two entries have no menu name because bindYJ labels their single combined tab
        // itself.
        explainList.add(selectExplain("宜", "", 0, yi))
        //忌
        var ji = yjInfo.strJi
        explainList.add(selectExplain("忌", "", 0, ji))
        //吉神宜趋
        var jishen = yjInfo.strJiSheng
        explainList.add(selectExplain("吉神宜趋", "吉神", 3, jishen))
        //凶神宜忌
        var xiongshen = yjInfo.strXiongSheng
        explainList.add(selectExplain("凶神宜忌", "凶神", 2, xiongshen))
        //胎神占方
        var taishen = yjInfo.strTaiSheng
        explainList.add(selectExplain("胎神占方", "胎神", 8, taishen))
        //彭祖百忌
        var pengzubaiji = yjInfo.strPenZu
        explainList.add(selectExplain("彭祖百忌", "彭祖", 5, pengzubaiji))
        //建除十二神
        var jianchushi = yjInfo.strJianChu
        explainList.add(selectExplain("建除十二神", "建除", 12, jianchushi))
        //二十八宿
        var xxb = yjInfo.str28Star
        explainList.add(selectExplain("二十八宿", "星宿", 11, xxb))


        // Posting defers binding until the scroll view has been measured, because bindOtherJx
        // sizes the last section from its height.
        findViewById<NestedScrollView>(R.id.nestedScrollView).post(Runnable {
            bindExplain(explainList)

            // A second post waits until the newly added sections have been laid out, so their top
            // values are valid when scrolling to the first one.
            findViewById<NestedScrollView>(R.id.nestedScrollView).post(Runnable { scrollTo(0) })

        })

        scrollAction()
        // The menu hides automatically 3 seconds after opening unless a scroll cancels and
        // re-posts the hide.
        findViewById<LinearLayout>(R.id.menuLayer).postDelayed(hideRunnable, 3000L)
    }

    /**
     * Slides the menu in from one menu-width to the right back to its place over 1000 ms.
     */
    var showRunnable = Runnable {
        var animation =
            TranslateAnimation(findViewById<LinearLayout>(R.id.menuLayer).width.toFloat(), 0f, 0f, 0f)
        animation.setDuration(1000)
        findViewById<LinearLayout>(R.id.menuLayer).startAnimation(animation)

        findViewById<LinearLayout>(R.id.menuLayer).visibility = View.VISIBLE
    }
    /**
     * INVISIBLE rather than GONE keeps the menu's measured width, which showRunnable needs as its
     * start offset.
     */
    var hideRunnable = Runnable {
        var animation =
            TranslateAnimation(0f, findViewById<LinearLayout>(R.id.menuLayer).width.toFloat(), 0f, 0f)
        animation.setDuration(1000)
        findViewById<LinearLayout>(R.id.menuLayer).startAnimation(animation)

        findViewById<LinearLayout>(R.id.menuLayer).visibility = View.INVISIBLE
    }

    private fun scrollAction() {
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldX, oldY ->

                Log.d("scrollY", scrollY.toString())
                val container = findViewById<LinearLayout>(R.id.container)
                for (i in 0 until container.childCount) {

                    val v = findViewById<LinearLayout>(R.id.container).getChildAt(i)
                    // Picks the section whose vertical span contains scrollY. For example, with
                    // the first child spanning 0 to 800, scrollY 500 selects tab 0 and scrollY 800
                    // selects tab 1.
                    if ((v.top <= scrollY) && (v.bottom > scrollY)) {//显示在第i个
                        changeMenuSelect(i)
                        break
                    }
                }
                // Cancelling the pending hide first means continuous scrolling keeps the menu
                // visible until 5 seconds after the last scroll event.
                findViewById<LinearLayout>(R.id.menuLayer).removeCallbacks(hideRunnable)
                if (findViewById<LinearLayout>(R.id.menuLayer).visibility != View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.menuLayer).post(showRunnable)
                }
                findViewById<LinearLayout>(R.id.menuLayer).postDelayed(hideRunnable, 5000L)
            })
    }

    /**
     * Casts every menu child to TextViewVertical, which holds because buildMenuItem creates all of
     * them. Colour and background change only when the selected state actually flips.
     */
    private fun changeMenuSelect(selectIndex: Int) {
        val menuLayer = findViewById<LinearLayout>(R.id.menuLayer)
        for (i in 0 until menuLayer.childCount) {
            val child = findViewById<LinearLayout>(R.id.menuLayer).getChildAt(i)
            val item = child as TextViewVertical
            if (selectIndex != i) {
                if (item.isSelected) {
                    item.setTextColor(0xffe4c696.toInt())
                    item.setBackgroundResource(R.mipmap.ic_img_menu)
                }
                item.isSelected = false
            } else {
                if (!item.isSelected) {
                    item.setTextColor(0xffa02f2e.toInt())
                    item.setBackgroundResource(R.mipmap.ic_img_menu_sel)
                }
                item.isSelected = true
            }
        }
    }

    /**
     * 滑动，index：0~6 宜忌，...
     */
    internal fun scrollTo(index: Int) {

        // An out-of-range index is ignored silently.
        if (index > -1 && index < findViewById<LinearLayout>(R.id.container).childCount) {

            // The first section is scrolled to one pixel past its top. The scroll listener's top
            // <= scrollY < bottom test still maps that position to index 0.
            if (index == 0) {//第一个特殊处理
                findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(
                    0,
                    findViewById<LinearLayout>(R.id.container).getChildAt(index).top + 1
                )
            } else {
                findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(
                    0,
                    findViewById<LinearLayout>(R.id.container).getChildAt(index).top
                )
            }
        }
    }

    /**
     * 从黄历数据库中获得某个条目的详细解释
     * @param name   条目名称
     * @param menuName   对应的标题菜单名称
     * @param iType 解释类型
     * @param value 待解释的黄历内容
     */
    fun selectExplain(name: String, menuName: String, iType: Int, value: String): ExplainBean {
        // Filled in place by GetHuangLiExplanation with one row per explained term of value.
        val hlExplainList = Vector<HuangLiExplainInfo>()
        mCalendarMgr.Get_CoustoMdl_Interface().GetHuangLiExplanation(iType, value, hlExplainList)
        // The general explanation of the entry's name is shown under the section title.
        val nounExplain = mCalendarMgr.Get_CoustoMdl_Interface().getNounExplain(name)
        return ExplainBean(name, menuName, nounExplain, hlExplainList)
    }


    /**
     * 展示
     */
    fun bindExplain(data: List<ExplainBean>) {
        findViewById<LinearLayout>(R.id.container).removeAllViews()
        // Requires at least two entries; fewer throws IndexOutOfBoundsException.
        bindYJ(data[0], data[1])
        // The remaining entries become sections 1 onward in the container.
        bindOtherJx(data.subList(2, data.size))
    }

    fun bindYJ(yi: ExplainBean, ji: ExplainBean) {
        val v = LayoutInflater.from(this).inflate(R.layout.layout_explain_yj, null, false)
        findViewById<LinearLayout>(R.id.container).addView(v)

        val yContainer = v.findViewById<LinearLayout>(R.id.yContainer)
        val jContainer = v.findViewById<LinearLayout>(R.id.jContainer)
        // The good rows use colour type 0 and the bad rows use type 1, both labelled by their
        // modern name.
        for (yExplain in yi.hlExplain) {
            yContainer.addView(
                buildItemView(yExplain.modernName, yExplain.describe, 0)
            )
        }
        for (yExplain in ji.hlExplain) {
            jContainer.addView(
                buildItemView(yExplain.modernName, yExplain.describe, 1)
            )
        }
        // Added before any other tab, so it is menu item 0 and matches container child 0.
        val textV = buildMenuItem("宜忌")
        textV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    scrollTo(0)
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        findViewById<LinearLayout>(R.id.menuLayer).addView(textV)
    }

    fun bindOtherJx(data: List<ExplainBean>) {
        data.forEachIndexed { index, explainBean ->
            val v = LayoutInflater.from(this).inflate(R.layout.layout_explain_item, null, false)
            val lp: LinearLayout.LayoutParams
            // The last section is made as tall as the scroll view so it can be scrolled to the top
            // even when its content is short. For example, a 1600 px viewport gives the last
            // section 1600 px.
            if (index < data.size - 1) {
                lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                val height = findViewById<NestedScrollView>(R.id.nestedScrollView).height
                lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            }
            findViewById<LinearLayout>(R.id.container).addView(v, lp)
            val eContainer = v.findViewById<LinearLayout>(R.id.eContainer)
            val tvTitle = v.findViewById<TextView>(R.id.tvMenuTitle)
            tvTitle.text =explainBean.name
            val tvExplain = v.findViewById<TextView>(R.id.tvMenuTitleExplain)
            tvExplain.text = explainBean.nameExplain
            for (yExplain in explainBean.hlExplain) {
                eContainer.addView(
                    buildItemView(yExplain.noun, yExplain.describe, -1)
                )
            }
            // Entries with an empty menuName produce an empty tab label, but only the entries from
            // index 2 on reach this method.
            val textV = buildMenuItem(explainBean.menuName)
            textV.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        // Offset by one because container child 0 is the combined good and bad
                        // block.
                        scrollTo(index + 1)
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            })
            findViewById<LinearLayout>(R.id.menuLayer).addView(textV)
        }
    }


    fun buildItemView(name: String, explain: String, type: Int): View {
        val v = LayoutInflater.from(this).inflate(R.layout.layout_explain_text, null, false)
        val tvName = v.findViewById<TextView>(R.id.tvName)
        val tvExplain = v.findViewById<TextView>(R.id.tvExplain)
        tvName.text = name
        tvExplain.text = explain
        // Type 0 and type 1 pick two distinct name colours. Any other value falls to the third
        // colour, and bindOtherJx passes -1 to get it.
        when (type) {
            0 -> tvName.setTextColor(0xff519a48.toInt())
            1 -> tvName.setTextColor(0xffbe4d4a.toInt())
            else -> tvName.setTextColor(0xffc49852.toInt())
        }
        return v
    }

    /**
     * Starts in the unselected style that changeMenuSelect also restores, so a fresh tab and a
     * deselected tab look the same.
     */
    fun buildMenuItem(name: String): TextView {
        val context = this@JiXiongExplainAct
        val textV = TextViewVertical(context)
        textV.text = name
        textV.setTextColor(0xffe4c696.toInt())
        textV.textSize = 12f
        textV.setBackgroundResource(R.mipmap.ic_img_menu)
        textV.gravity = Gravity.CENTER
        // Sizes in dp are converted to pixels for the current screen density.
        textV.setPadding(0, Views.dp2px(context, 8f), 0, 0)
        val lp = LinearLayout.LayoutParams(
            Views.dp2px(context, 23f),
            Views.dp2px(context, 44f)
        )
        lp.bottomMargin = Views.dp2px(context, 6f)
        textV.layoutParams = lp
        return textV
    }


    /**
     * Posts the runnable without removing a pending hide, so a hide queued by the scroll listener
     * can still fire afterwards.
     */
    fun showMenu(show: Boolean) {
        if (show) {
            findViewById<LinearLayout>(R.id.menuLayer).post(showRunnable)
        } else {
            findViewById<LinearLayout>(R.id.menuLayer).post(hideRunnable)
        }
    }
}
