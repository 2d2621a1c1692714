/*
 * Shows either an ad looked up by two keys or a configured fallback text or icon, using one
 * TextView and one ImageView from an inflated layout. Construction reads XML attributes, styles
 * both children and calls refresh, which picks the ad path or the default path. Each path shows at
 * most one child and installs its own click handler through the superclass. The public
 * setOnClickListener only stores a listener, which the default handler forwards to.
 */
package com.velrito.szad.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velrito.szad.R
import com.velrito.szad.SzadSdk
import com.velrito.szad.data.AdBean
import com.velrito.szad.data.DataProvider
import com.velrito.szad.http.SzApis

class SzadLabView : FrameLayout {
    var validAdBean : AdBean? = null
    var defaultListener: OnClickListener? = null

    //  visual位没有广告时的默认文字、图标、样式
    var labDefaultText : String = ""

    var labDefaultIcon: Int = 0     //  本地visual区域的背景图标资源id

    var adKey :String = ""

    /**
     * Filled from adKey split on colons; refresh only queries ads when this holds exactly two
     * entries.
     */
    var keys: MutableList<String> = mutableListOf()

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.layout_lab_ad, this, true)

        val typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.SzadLabView)
        this.adKey = typeArray.getString(R.styleable.SzadLabView_labAdKey) ?: ""
        // An empty adKey splits into one empty string, so keys has size one and refresh falls back
        // to the default, while "a:b" gives two keys.
        for (key in this.adKey.split(":")) {
            keys.add(key)
        }

        this.labDefaultText = typeArray.getString(R.styleable.SzadLabView_labDefaultText) ?: ""
        // Returns -1 when the attribute is absent, which handDefault treats as no icon.
        this.labDefaultIcon = typeArray.getResourceId(R.styleable.SzadLabView_labDefaultIcon, -1)


        val useTextShadow = typeArray.getBoolean(R.styleable.SzadLabView_labTextShadow, false)

        val textSize = typeArray.getDimension(R.styleable.SzadLabView_labTextSize, dp2px(context, 12F).toFloat())
        val textColor = typeArray.getColor(R.styleable.SzadLabView_labTextColor, 0xffd93448.toInt())

        // An unset size stays -2 (WRAP_CONTENT) after the float round trip and toInt.
        val iconWidth = typeArray.getDimension(R.styleable.SzadLabView_labIconWidth, LayoutParams.WRAP_CONTENT.toFloat())
        val iconHeight = typeArray.getDimension(R.styleable.SzadLabView_labIconHeight, LayoutParams.WRAP_CONTENT.toFloat())

        findViewById<TextView>(R.id.tvAd).setTextColor(textColor)
        findViewById<TextView>(R.id.tvAd).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (useTextShadow) {
            this.findViewById<TextView>(R.id.tvAd).setShadowLayer(1F, 1F, 2F, 0x50000000)
        }
        this.findViewById<ImageView>(R.id.ivAd).layoutParams.width = iconWidth.toInt()
        this.findViewById<ImageView>(R.id.ivAd).layoutParams.height = iconHeight.toInt()

        this.refresh()
    }

    fun refresh() {
        // The view needs both two keys and SzadSdk.hasAdMerge(); otherwise it shows the default
        // without any data lookup.
        if (keys.size == 2 && SzadSdk.hasAdMerge()) {
            val validAds = DataProvider.getValidAds(context, 2, keys[0], keys[1])
            if (validAds.isNotEmpty()) {
                handValidAds(validAds[0])
                hasValidAd = true
            } else {
                handDefault(labDefaultText, labDefaultIcon)
                hasValidAd = false
            }
        } else {
            handDefault(labDefaultText, labDefaultIcon)
            hasValidAd = false
        }
    }

    private fun handDefault(labText: String, labIcon: Int) {
        // An icon wins over text, and with neither, both children are hidden.
        if (labIcon != -1) {
            showAdType(2)
            this.findViewById<ImageView>(R.id.ivAd).setImageResource(labIcon)
        } else if (labText.isNotEmpty()) {
            showAdType(1)
            findViewById<TextView>(R.id.tvAd).text = labText
        } else {
            showAdType(0)
        }
        // This calls super because the overridden setOnClickListener only stores a listener. The
        // handler reads defaultListener at click time, so a listener set later still works.
        super.setOnClickListener {
            this.defaultListener?.onClick(it)
        }
    }

    private fun handValidAds(adBean: AdBean) {
        val adDetailArray = adBean.detailList
        // This is null when detailList is missing or empty, and then nothing below runs.
        val adDetail = adDetailArray?.takeIf { adDetailArray.isNotEmpty() }?.getJSONObject(0)
        adDetail?.let {  //有效数据
            this.validAdBean = adBean

            val contentType = adDetail.getIntValue("content_type")
            // Content type 2 loads img_url through Glide after passing it through
            // SzApis.getDownloadUrl; any other value shows the word field as text.
            if (contentType == 2) { //图片
                showAdType(2)
                Glide.with(context).load(SzApis.getDownloadUrl(adDetail.getString("img_url"))).into(this.findViewById<ImageView>(
                        R.id.ivAd))
            } else {
                showAdType(1)
                findViewById<TextView>(R.id.tvAd).text = adDetail.getString("word")
            }

            // A click reports adKey to SzadSdk.mEvent, then hands the whole detail array to
            // SzadSdk.mAction. Either call is skipped when null, and defaultListener is not
            // called.
            super.setOnClickListener {
                adDetailArray?.let {
                    SzadSdk.mEvent?.report(context, adKey)
                    SzadSdk.mAction?.performAction(context, it)
                }
            }
        }
    }

    fun getDisplayAdBean(): AdBean? {
        return this.validAdBean
    }

    // clicks are routed through defaultListener, used when no valid ad is shown
    override fun setOnClickListener(l: OnClickListener?) {
        this.defaultListener = l
    }

    private fun showAdType(type: Int = 0) {
        // Type 1 shows text, 2 shows the icon, anything else hides both. INVISIBLE keeps the
        // hidden child's space in layout.
        this.findViewById<TextView>(R.id.tvAd).visibility = if (type == 1) VISIBLE else INVISIBLE
        this.findViewById<ImageView>(R.id.ivAd).visibility = if (type == 2) VISIBLE else INVISIBLE
    }

    fun dp2px(context: Context, dp: Float): Int {
        // For example, 12dp at density 2 gives 24px, and toInt truncates any fraction.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    /**
     * Every refresh writes this flag, and it is true only when the ad path was taken.
     */
    var hasValidAd = false
    fun hasAd(): Boolean {
        return hasValidAd
    }
}
