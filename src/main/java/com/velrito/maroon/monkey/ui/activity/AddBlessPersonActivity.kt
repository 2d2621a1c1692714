/*
 * Collects a person's name, sex, birth date (solar or lunar) and birth hour, then saves them
 * linked to the God passed in the launching intent. initData fills a flexbox with chips from saved
 * history, and tapping a chip copies that entry into the form through setupBlessPerson. The date
 * and hour popups, the sex radio group and the history chips all write into one shared draft,
 * newBlessPerson, and update the matching text views. The OK button checks the name and the date
 * text, trims the name, stores the relation through the DAO and finishes with RESULT_OK, so the
 * saved record holds whatever was chosen last in any of these places.
 */
package com.velrito.maroon.monkey.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar
import cn.carbs.android.gregorianlunarcalendar.library.util.Util
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.velrito.maroon.monkey.R
import com.velrito.maroon.monkey.database.BlessPerson
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.db.AppDatabase
import com.velrito.maroon.monkey.extend.addEmojiExcludeFilter
import com.velrito.maroon.monkey.ui.widget.popupwindow.SmartPopupWindow
import com.velrito.maroon.monkey.utils.ClickUtils
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_add_bless_person.*

class AddBlessPersonActivity : BaseActivity(), View.OnClickListener {

    // Replaced each time the date popup opens, so the popup's OK listener reads the widget from
    // the latest popup.
    private var calendarView: GregorianLunarCalendarView? = null
    // Read only in onClick when saving, so the cast runs on the first valid OK press; if the extra
    // is missing or of another type, this non-null cast throws there.
    private val god: God by lazy {
        intent?.getSerializableExtra(EXTRA_GOD) as God
    }
    // The single draft that every listener and popup writes into and that onClick hands to the
    // DAO; setupBlessPerson overwrites its fields when a history chip is tapped.
    private val newBlessPerson: BlessPerson by lazy {
        BlessPerson()
    }

    companion object {
        @JvmStatic
        fun startActivityForResult(
            context: Context?,
            god: God,
            requestCode: Int
        ) {
            // The context is cast to Activity, so callers must pass an Activity; the result and
            // requestCode come back to that Activity.
            val intent = Intent(context, AddBlessPersonActivity::class.java)
            intent.putExtra(EXTRA_GOD, god)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        /**
         * Key shared by the launcher above and the god property.
         */
        private const val EXTRA_GOD = "extra_god"
    }

    override fun getLayoutId(): Int = R.layout.activity_add_bless_person

    override fun initData() {
        tv_title.setText(R.string.text_add_bless_person)
        tv_title.setTextColor(getColor(R.color.colorPrayTitle))

        // Loaded from the DAO on the thread that calls initData, before any views are added.
        val blessPersons = AppDatabase.getInstance().blessPersonDao().getBlessPersonHistory()

        // With no history the whole section is hidden and no chips are built.
        ll_history.visibility = if (blessPersons.isEmpty()) View.GONE else View.VISIBLE

        if (blessPersons.isNotEmpty()) {
            // Highest id first: ids 3, 7, 5 appear as 7, 5, 3. Each chip's click listener keeps
            // its own BlessPerson.
            blessPersons.sortedByDescending { it.id }.forEach { blessPerson ->
                val textView = View.inflate(this, R.layout.flexbox_item_history, null) as TextView
                textView.text = blessPerson.name
                textView.setOnClickListener {
                    setupBlessPerson(blessPerson)
                }
                // Width wraps the name, and the height comes from a dimension so that every chip
                // row has the same height.
                flexbox_history.addView(
                    textView, FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        resources.getDimension(R.dimen.flexbox_item_height).toInt()
                    )
                )
            }
        }
    }

    override fun initListener() {

        btn_back.setOnClickListener {
            onBackPressed()
        }

        // Applied to the name field before any text is typed or set from history.
        et_name.addEmojiExcludeFilter()

        // Checked means folded: the history is clamped to the fold height. Unchecked restores
        // wrap_content. Assigning layoutParams again requests a layout, which the global layout
        // listener below then sees.
        cb_fold_state.setOnCheckedChangeListener { buttonView, isChecked ->
            val layoutParams = flexbox_history.layoutParams
            if (isChecked) {
                layoutParams.height =
                    resources.getDimension(R.dimen.flexbox_fold_height).toInt()
                cb_fold_state.setText(R.string.text_unfold)
            } else {
                layoutParams.height = FlexboxLayout.LayoutParams.WRAP_CONTENT
                cb_fold_state.setText(R.string.text_fold)
            }
            flexbox_history.layoutParams = layoutParams
        }

        // This runs on every layout pass. The fold toggle is shown only when the laid-out history
        // height reaches the fold height, and the fold or unfold state of the checkbox is applied
        // again each time; a new layout is asked for only when that changes the height. It also
        // fires after the checkbox listener changes the height. Once folded, the height equals the
        // fold height, so the toggle stays visible.
        flexbox_history.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = flexbox_history.layoutParams
                // The old height is kept so that layoutParams are assigned only on a change;
                // assigning them on every pass would request a layout every time and keep the
                // listener firing.
                val height = layoutParams.height
                val foldHeight =
                    resources.getDimension(R.dimen.flexbox_fold_height).toInt()
                // Uses the measured height, not the params height. With a fold height of 80px,
                // chips laid out at 120px show the toggle, while at 60px the toggle is hidden and
                // the params are left alone.
                if (flexbox_history.height >= foldHeight) {
                    cb_fold_state.visibility = View.VISIBLE
                    if (cb_fold_state.isChecked) {
                        layoutParams.height = foldHeight
                    } else {
                        layoutParams.height = FlexboxLayout.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    cb_fold_state.visibility = View.GONE
                }
                if (layoutParams.height != height) flexbox_history.layoutParams = layoutParams
            }
        })

        // Sex is coded 1 for man and 2 for woman; any other checked id leaves the draft unchanged.
        rg_sex.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_sex_man -> {
                    newBlessPerson.sex = 1
                }
                R.id.rb_sex_woman -> {
                    newBlessPerson.sex = 2
                }
            }
        }

        // All three views share onClick, which also drops fast double clicks.
        tv_birth_date.setOnClickListener(this)

        tv_birth_hour.setOnClickListener(this)

        btn_ok.setOnClickListener(this)
    }

    // Builds a new popup on every call and starts the calendar at the draft's current birthDate.
    private fun showBirthDate() {
        val contentView = View.inflate(this, R.layout.layout_popup_date, null)
        val rgDate = contentView.findViewById<RadioGroup>(R.id.rg_date)
        val rbCalendarSolar = contentView.findViewById<RadioButton>(R.id.rb_calendar_solar)
        val rbCalendarLunar = contentView.findViewById<RadioButton>(R.id.rb_calendar_lunar)
        calendarView = contentView.findViewById(R.id.calendar_view)
        val btnCancel = contentView.findViewById<TextView>(R.id.btn_cancel)
        val btnOk = contentView.findViewById<TextView>(R.id.btn_ok)

        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeInMillis = newBlessPerson.birthDate
        calendarView?.init(calendar)
        // rgDate.check runs before its listener is attached below, so the initial check does not
        // switch the calendar mode; toLunarMode is therefore called directly, posted to the UI
        // queue so it runs after init.
        if (newBlessPerson.showLunar == 1) {
            rgDate.check(R.id.rb_calendar_lunar)
            calendarView?.post(object : Runnable {
                override fun run() {
                    calendarView?.toLunarMode()
                }
            })
        } else {
            rgDate.check(R.id.rb_calendar_solar)
        }

        // Only later switches change the bold typeface, so the typefaces shown when the popup
        // opens are those set by the layout.
        rgDate.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_calendar_solar -> {
                    rbCalendarSolar.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    rbCalendarLunar.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    calendarView?.toGregorianMode()
                }

                R.id.rb_calendar_lunar -> {
                    rbCalendarSolar.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    rbCalendarLunar.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    calendarView?.toLunarMode()
                }
            }
        }

        // Width is the screen width minus 105dp. The local variable is set to null on dismiss,
        // which turns later dismiss calls from the buttons into no-ops.
        var popupWindow: SmartPopupWindow? = SmartPopupWindow.Builder
            .build(this, contentView)
            .setSize(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(105f), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchDismiss(true)
            .createPopupWindow()
        popupWindow?.showAtAnchorView(tv_screen_center, 0, 0)

        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                popupWindow = null
            }
        })

        btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

        // Without a calendar view the draft is left unchanged and the popup simply closes.
        btnOk.setOnClickListener {
            if (calendarView != null) {
                val gregorianAngLunarDate = calendarView!!.calendarData
                val date: java.util.Calendar = gregorianAngLunarDate.calendar
                val lunarDate: ChineseCalendar = calendarView!!.calendarData.chineseCalendar
                // Cleared and then set from year, month and day only, so the stored millis are
                // midnight in the default time zone. A pick of 1990-05-12 at 15:00 is stored as
                // 1990-05-12 00:00 local.
                val anotherCalendar = Calendar.getInstance()
                anotherCalendar.clear()
                anotherCalendar[date[Calendar.YEAR], date[Calendar.MONTH]] = date[Calendar.DATE]
                // 0 for solar, and any other checked id, in practice the lunar button, gives 1.
                newBlessPerson.showLunar = if (rgDate.checkedRadioButtonId == R.id.rb_calendar_solar) {
                    0
                } else {
                    1
                }
                newBlessPerson.birthDate = anotherCalendar.timeInMillis
                // Stored whatever mode is checked, so a later switch to lunar display in
                // setupBlessPerson has text ready. The year part comes from the lunar year of the
                // lunar calendar object, so it matches the lunar month and day.
                newBlessPerson.birthDateLunar =
                    Util.getLunarNameOfYear(lunarDate.get(ChineseCalendar.CHINESE_YEAR)) + "年-" +
                            lunarDate.getChinese(ChineseCalendar.CHINESE_MONTH) + "-" +
                            lunarDate.getChinese(ChineseCalendar.CHINESE_DATE)
                // The label follows the mode that is checked, while the draft keeps both forms.
                when (rgDate.checkedRadioButtonId) {
                    R.id.rb_calendar_solar -> {
                        tv_birth_date.setText(
                            TimeUtils.millis2String(
                                newBlessPerson.birthDate,
                                "yyyy-MM-dd"
                            )
                        )
                    }

                    R.id.rb_calendar_lunar -> {
                        tv_birth_date.text = newBlessPerson.birthDateLunar
                    }
                }
            }
            popupWindow?.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    private fun showBirthHour() {
        // Cast to ScrollView because the hour list scrolls inside a popup of fixed height.
        val contentView = View.inflate(this, R.layout.layout_popup_hour, null) as ScrollView

        val rgHour = contentView.findViewById<RadioGroup>(R.id.rg_hour)
        // Preselects the stored hour from 0 to 12; any other value leaves nothing checked. This
        // runs before the change listener is attached, so the popup is not dismissed right away.
        when (newBlessPerson.birthHour) {
            0 -> {
                rgHour.check(R.id.rb_hour_none)
            }
            1 -> {
                rgHour.check(R.id.rb_hour_1)
            }
            2 -> {
                rgHour.check(R.id.rb_hour_2)
            }
            3 -> {
                rgHour.check(R.id.rb_hour_3)
            }
            4 -> {
                rgHour.check(R.id.rb_hour_4)
            }
            5 -> {
                rgHour.check(R.id.rb_hour_5)
            }
            6 -> {
                rgHour.check(R.id.rb_hour_6)
            }
            7 -> {
                rgHour.check(R.id.rb_hour_7)
            }
            8 -> {
                rgHour.check(R.id.rb_hour_8)
            }
            9 -> {
                rgHour.check(R.id.rb_hour_9)
            }
            10 -> {
                rgHour.check(R.id.rb_hour_10)
            }
            11 -> {
                rgHour.check(R.id.rb_hour_11)
            }
            12 -> {
                rgHour.check(R.id.rb_hour_12)
            }
        }

        // The height is fixed from a dimension, unlike the date popup's wrap_content, so the list
        // scrolls inside it.
        var popupWindow: SmartPopupWindow? = SmartPopupWindow.Builder
            .build(this, contentView)
            .setSize(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(105f), resources.getDimension(R.dimen.hour_popup_height).toInt())
            .setOutsideTouchDismiss(true)
            .createPopupWindow()
        popupWindow?.showAtAnchorView(tv_screen_center, 0, 0)

        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                popupWindow = null
            }
        })

        // Any new selection closes the popup first and then sets the label and birthHour. Tapping
        // the button that is already checked fires no change, so the popup stays open.
        rgHour.setOnCheckedChangeListener { group, checkedId ->
            popupWindow?.dismiss()
            when (checkedId) {
                R.id.rb_hour_none -> {
                    tv_birth_hour.setText(R.string.text_hour_none)
                    newBlessPerson.birthHour = 0
                }
                R.id.rb_hour_1 -> {
                    tv_birth_hour.setText(R.string.text_hour_1)
                    newBlessPerson.birthHour = 1
                }
                R.id.rb_hour_2 -> {
                    tv_birth_hour.setText(R.string.text_hour_2)
                    newBlessPerson.birthHour = 2
                }
                R.id.rb_hour_3 -> {
                    tv_birth_hour.setText(R.string.text_hour_3)
                    newBlessPerson.birthHour = 3
                }
                R.id.rb_hour_4 -> {
                    tv_birth_hour.setText(R.string.text_hour_4)
                    newBlessPerson.birthHour = 4
                }
                R.id.rb_hour_5 -> {
                    tv_birth_hour.setText(R.string.text_hour_5)
                    newBlessPerson.birthHour = 5
                }
                R.id.rb_hour_6 -> {
                    tv_birth_hour.setText(R.string.text_hour_6)
                    newBlessPerson.birthHour = 6
                }
                R.id.rb_hour_7 -> {
                    tv_birth_hour.setText(R.string.text_hour_7)
                    newBlessPerson.birthHour = 7
                }
                R.id.rb_hour_8 -> {
                    tv_birth_hour.setText(R.string.text_hour_8)
                    newBlessPerson.birthHour = 8
                }
                R.id.rb_hour_9 -> {
                    tv_birth_hour.setText(R.string.text_hour_9)
                    newBlessPerson.birthHour = 9
                }
                R.id.rb_hour_10 -> {
                    tv_birth_hour.setText(R.string.text_hour_10)
                    newBlessPerson.birthHour = 10
                }
                R.id.rb_hour_11 -> {
                    tv_birth_hour.setText(R.string.text_hour_11)
                    newBlessPerson.birthHour = 11
                }
                R.id.rb_hour_12 -> {
                    tv_birth_hour.setText(R.string.text_hour_12)
                    newBlessPerson.birthHour = 12
                }
            }
        }
    }

    // Copies a history entry into the form and the draft. Only the six fields at the end are
    // copied, and the entry's id is not.
    fun setupBlessPerson(person: BlessPerson) {
        et_name.setText(person.name)
        // Any sex value other than 1 is shown as woman, matching the 1 and 2 written by the rg_sex
        // listener.
        if (person.sex == 1) {
            rg_sex.check(R.id.rb_sex_man)
        } else {
            rg_sex.check(R.id.rb_sex_woman)
        }
        // Lunar entries show their stored lunar text, and the rest show birthDate formatted as
        // yyyy-MM-dd.
        if (person.showLunar == 1) {
            tv_birth_date.text = person.birthDateLunar
        } else {
            tv_birth_date.setText(TimeUtils.millis2String(person.birthDate, "yyyy-MM-dd"))
        }
        // An hour outside 0 to 12 leaves the hour label as it was.
        when (person.birthHour) {
            0 -> {
                tv_birth_hour.setText(R.string.text_hour_none)
            }
            1 -> {
                tv_birth_hour.setText(R.string.text_hour_1)
            }
            2 -> {
                tv_birth_hour.setText(R.string.text_hour_2)
            }
            3 -> {
                tv_birth_hour.setText(R.string.text_hour_3)
            }
            4 -> {
                tv_birth_hour.setText(R.string.text_hour_4)
            }
            5 -> {
                tv_birth_hour.setText(R.string.text_hour_5)
            }
            6 -> {
                tv_birth_hour.setText(R.string.text_hour_6)
            }
            7 -> {
                tv_birth_hour.setText(R.string.text_hour_7)
            }
            8 -> {
                tv_birth_hour.setText(R.string.text_hour_8)
            }
            9 -> {
                tv_birth_hour.setText(R.string.text_hour_9)
            }
            10 -> {
                tv_birth_hour.setText(R.string.text_hour_10)
            }
            11 -> {
                tv_birth_hour.setText(R.string.text_hour_11)
            }
            12 -> {
                tv_birth_hour.setText(R.string.text_hour_12)
            }
        }
        newBlessPerson.name = person.name
        newBlessPerson.sex = person.sex
        newBlessPerson.birthDate = person.birthDate
        newBlessPerson.birthDateLunar = person.birthDateLunar
        newBlessPerson.showLunar = person.showLunar
        newBlessPerson.birthHour = person.birthHour
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(status_bar)
            .transparentStatusBar()
            .init()
    }

    // Requires a name that is not blank after trimming and a birth date label that is not empty,
    // and shows a short toast for the first one that fails. The birth hour is optional.
    private fun isValid(): Boolean {
        val name = et_name.text.toString()
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showShort("请输入姓名")
            return false
        }
        if (TextUtils.isEmpty(tv_birth_date.text)) {
            ToastUtils.showShort("请选择出生日期")
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        // The double-click guard is keyed by view id, so fast taps on the same view are ignored.
        if (v == null || ClickUtils.isFastDoubleClick(v.id)) {
            return
        }

        when (v.id) {
            R.id.tv_birth_date -> {
                showBirthDate()
            }

            R.id.tv_birth_hour -> {
                showBirthHour()
            }

            R.id.btn_ok -> {
                if (isValid()) {
                    val name = et_name.text.toString()
                    // The trimmed name goes into the draft here, so leading and trailing spaces
                    // typed in the field are never saved.
                    newBlessPerson.name = name.trim()
                    // Saved on the calling thread before the result is set, so when the caller
                    // sees RESULT_OK the relation already exists.
                    AppDatabase.getInstance().relationDao()
                        .addGodBlessPersonRelation(god.id, newBlessPerson)
                    ToastUtils.showShort("保佑人已添加")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
