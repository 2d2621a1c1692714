/*
 * Shows one navigation tab from the layout_nav_tab_value layout and restyles it from its NavModel
 * on each bind or selection change. refresh sets the name, shows a day badge for type 0, shows a
 * mark image for a non-empty markUrl, and applies the selected or default color, text size and
 * icon, with URL icons loaded by Glide taking precedence over resource ids. Because setSelected is
 * overridden to call refresh, a parent that changes the selection also repaints the tab.
 */
package com.simple.view.nav

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velrito.calendar.R
import java.util.Calendar

class NavTabView : FrameLayout {

    /**
     * Stays null until bindModel; refresh does nothing while it is null.
     */
    var model: NavModel? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Only read inside refresh, so setting it alone does not repaint; when it is null or returns
     * null, the current day of the month is shown.
     */
    var event: BarEvent? = null
    fun init(context: Context, attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.layout_nav_tab_value, this)
        // Goes through the overridden setSelected, whose refresh is a no-op here because no model
        // is bound yet.
        isSelected = false


    }


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refresh()
    }

    fun bindModel(data: NavModel) {
        this.model = data
        refresh()
    }

    fun refresh() {
        model?.let {

            findViewById<TextView>(com.simple.calendar.R.id.tvTabName).text = it.navText
            findViewById<TextView>(com.simple.calendar.R.id.tvDay).visibility = if (it.type == 0) {
                // With no event, on the 7th of the month the badge reads "7".
                val day = event?.getDay() ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
                findViewById<TextView>(com.simple.calendar.R.id.tvDay).text = day
                VISIBLE
            } else {
                GONE
            }
            findViewById<ImageView>(com.simple.calendar.R.id.ivMark).run {
                // Any other non-empty markUrl leaves the mark visible with whatever image it
                // already holds.
                visibility = if (!it.markUrl.isNullOrEmpty()) {
                    if (it.markUrl == "dot") {
                        findViewById<ImageView>(com.simple.calendar.R.id.ivMark).setImageResource(R.drawable.ic_mark)
                    } else if (it.markUrl == "hot") {
                        findViewById<ImageView>(com.simple.calendar.R.id.ivMark).setImageResource(R.mipmap.ic_tag_hot)
                    }
                    VISIBLE
                } else {
                    GONE
                }
            }
            if (isSelected) {
                // Colors are stored as Long ARGB; toInt keeps the low 32 bits, so 0xFFFCF1DF
                // becomes a negative Int with the same bits.
                findViewById<TextView>(com.simple.calendar.R.id.tvTabName).setTextColor(it.selTextColor.toInt())
                // The TextView setter takes sp, so 11.2f means 11.2sp.
                findViewById<TextView>(com.simple.calendar.R.id.tvTabName).textSize = it.selTextSize
                // A non-empty URL wins over the resource id and is loaded asynchronously by Glide.
                if(it.sefIconUrl.isNullOrEmpty()){
                    findViewById<ImageView>(com.simple.calendar.R.id.ivTabIcon).setImageResource(it.selIcon)
                }else{
                    Glide.with(findViewById<ImageView>(com.simple.calendar.R.id.ivTabIcon))
                        .load(it.sefIconUrl)
                        .into(findViewById(com.simple.calendar.R.id.ivTabIcon))
                }
                // The day badge text turns white on the selected tab and uses the default text
                // color otherwise.
                findViewById<TextView>(com.simple.calendar.R.id.tvDay).setTextColor(0xFFFFFFFF.toInt())
            } else {
                findViewById<TextView>(com.simple.calendar.R.id.tvTabName).setTextColor(it.defTextColor.toInt())
                findViewById<TextView>(com.simple.calendar.R.id.tvTabName).textSize = it.defTextSize
                if(it.defIconUrl.isNullOrEmpty()){
                    findViewById<ImageView>(com.simple.calendar.R.id.ivTabIcon).setImageResource(it.defIcon)
                }else{
                    Glide.with(findViewById<ImageView>(com.simple.calendar.R.id.ivTabIcon))
                        .load(it.defIconUrl)
                        .into(findViewById(com.simple.calendar.R.id.ivTabIcon))
                }
                findViewById<TextView>(com.simple.calendar.R.id.tvDay).setTextColor(it.defTextColor.toInt())
            }
        }
    }
}
