/*
 * Places ad items for adKey inside this FrameLayout, each at scaled margins and a gravity taken
 * from its position text. init reads the key and text styling from XML attributes. Attaching or
 * becoming visible schedules bindAds, which sizes the items from the view and then calls
 * buildAllPlaceAds. That method clears all children and adds one container per valid ad, holding
 * an image or text built from its first detail entry. buildDialogAd works separately and shows the
 * first dialog ad in a SzadDialog.
 */
package com.velrito.szad.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.velrito.szad.R
import com.velrito.szad.SzadSdk
import com.velrito.szad.data.DataProvider
import com.velrito.szad.dialog.SzadDialog
import com.velrito.szad.dialog.UpdateDialog
import com.velrito.szad.http.SzApis

class SzadPlaceView : FrameLayout{

    var adKey = ""
    var textShadow = false
    /**
     * Pixel size for 12dp; init replaces it with the placeTextSize attribute, which uses the same
     * default.
     */
    var labTextSize = dp2px(context, 12F).toFloat()
    var labTextColor = 0xFFD93448.toInt()

    /**
     * Each item's box in pixels; the 200 values hold only until bindAds sets them to a third of
     * the view's width and height.
     */
    var itemWidth = 200
    var itemHeight = 200

    val defaultW = 1080
    val defaultH = 1920
    /**
     * For example, a 540px-wide view gives ratioW 0.5, so an item's left margin of 100 becomes
     * 50px.
     */
    var ratioW = 1F
    var ratioH = 1F

    constructor(context: Context) : super(context){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context, attrs)
    }
    fun init(context: Context, attrs: AttributeSet? = null) {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.SzadPlaceView)
        adKey = array.getString(R.styleable.SzadPlaceView_placeAdKey)?:""
        textShadow = array.getBoolean(R.styleable.SzadPlaceView_placeTextShadow, false)
        labTextSize = array.getDimension(R.styleable.SzadPlaceView_placeTextSize, dp2px(context, 12F).toFloat())
        labTextColor = array.getColor(R.styleable.SzadPlaceView_placeTextColor, 0xFFD93448L.toInt())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setVisibility calls bindAds too, so several rebuilds may be scheduled; each one starts
        // by removing all children, so items are not stacked twice.
        if(visibility == View.VISIBLE){
            bindAds()
        }
    }
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if(visibility == View.VISIBLE){
            bindAds()
        }
    }

    // Derives item size and scale ratios from the view size after a delay, then builds the ads
    private fun bindAds(){
        // width and height are read when the runnable runs 600ms later, not when bindAds is
        // called; if they are still 0, every item box is 0 by 0.
        postDelayed({
            itemWidth = width/3
            itemHeight = height/3
            // Scale from the 1080x1920 design size to the view size
            ratioW = width.toFloat()/defaultW
            ratioH = height.toFloat()/defaultH
            buildAllPlaceAds()
        }, 600)
    }

    /**
     * Rebuilds at once with the current sizes and ratios; before bindAds has run, boxes are
     * 200x200 and the ratios are 1.
     */
    fun refresh(){
        buildAllPlaceAds()
    }

    private fun buildAllPlaceAds(){
        // Children are cleared before the check, so an empty key or a false hasAdMerge leaves the
        // view empty.
        removeAllViews()
        if(adKey.isEmpty() || !SzadSdk.hasAdMerge()){
            return
        }
        val dataList = DataProvider.getValidAds(context, 1, adKey, "")
        for(item in dataList){
            val adItemView = FrameLayout(context)
            val placeLayoutParams = LayoutParams(itemWidth, itemHeight)
            placeLayoutParams.setMargins(
                (item.left*ratioW).toInt(),
                (item.top*ratioH).toInt(),
                (item.right*ratioW).toInt(),
                (item.bottom*ratioH).toInt()
            )
            placeLayoutParams.gravity = getGravity(item.positionValue1)
            val detailList = item.detailList
            val name = item.name
            // An item without details still adds an empty container and is still counted as shown.
            if(detailList!=null && detailList.size > 0){
                val detailItem = detailList.getJSONObject(0)
                val adContentView = createAdContentView(detailItem)
                // A width or height of 0 wraps the content; other values are scaled, e.g. width
                // 300 with ratioW 0.5 gives 150px.
                val adLayoutParams = LayoutParams(
                    if(item.width==0) ViewGroup.LayoutParams.WRAP_CONTENT else (item.width*ratioW).toInt(),
                    if(item.height==0) ViewGroup.LayoutParams.WRAP_CONTENT else (item.height*ratioW).toInt()
                )
                adLayoutParams.gravity = Gravity.CENTER
                // A click reports adKey and the item name, then passes the whole detail list to
                // the action handler; each call is skipped if its handler is null.
                adContentView.setOnClickListener {
                    SzadSdk.mEvent?.report(context, adKey, name)
                    SzadSdk.mAction?.performAction(context, detailList)
                }
                adItemView.addView(adContentView, adLayoutParams)
            }
            addView(adItemView, placeLayoutParams)
            // Runs on every rebuild, so refresh and visibility changes count the item as shown
            // again.
            DataProvider.updateShowCount(context, name)
        }
    }

    fun buildDialogAd(){
        if(!SzadSdk.hasAdMerge()) return
        val dataList = DataProvider.getValidAds(context, null, adKey, "", 2)
        // Only the first returned ad is shown, and nothing is shown while UpdateDialog.shown is
        // true.
        if(dataList.isNotEmpty() && !UpdateDialog.shown) SzadDialog(context).setAd(dataList[0]).show()
    }

    // Maps a position text (上/下/左/右/中) to Gravity flags; -99999 marks "not set yet"
    fun getGravity(position: String): Int{
        var gravity = -99999
        if(position.contains("上")) gravity = Gravity.TOP
        // Each direction ORs into flags already set; e.g. "右下" gives BOTTOM and then BOTTOM|RIGHT.
        if(position.contains("下")) gravity = if(gravity==-99999) Gravity.BOTTOM else gravity or Gravity.BOTTOM
        if(position.contains("左")) gravity = if(gravity==-99999) Gravity.LEFT else gravity or Gravity.LEFT
        if(position.contains("右")) gravity = if(gravity==-99999) Gravity.RIGHT else gravity or Gravity.RIGHT
        // "中中" replaces all earlier flags with CENTER; a lone "中" with no other direction ends
        // as CENTER, and a text with no known direction ends as NO_GRAVITY.
        if(position == "中中") gravity = Gravity.CENTER
        else{
            // For example, "左中" gives LEFT|CENTER_VERTICAL and "上中" gives TOP|CENTER_HORIZONTAL.
            if(position.contains("中") && (position.contains("左") || position.contains("右")))
                gravity = gravity or Gravity.CENTER_VERTICAL
            else if(position.contains("中") && (position.contains("上") || position.contains("下")))
                gravity = gravity or Gravity.CENTER_HORIZONTAL
        }
        if(gravity == -99999) gravity = if(position.contains("中")) Gravity.CENTER else Gravity.NO_GRAVITY
        return gravity
    }

    fun createAdContentView(detailItem: JSONObject): View{
        val adContentView: View
        val type = detailItem.getIntValue("content_type")
        // Only content_type 2 makes an image; any other value becomes a text view.
        if(type == 2){
            val imgUrl = detailItem.getString("img_url")
            // The URL goes through SzApis.getDownloadUrl first, and Glide loads it into this same
            // ImageView.
            adContentView = ImageView(context).apply { Glide.with(this).load(SzApis.getDownloadUrl(imgUrl)).into(this) }
        }else{
            adContentView = TextView(context).apply {
                text = detailItem.getString("word")
                // labTextSize is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled
                // a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, labTextSize)
                setTextColor(labTextColor)
                // The shadow has radius 1, offset (1, 2) and a semi-transparent black colour.
                if(textShadow) setShadowLayer(1f, 1f, 2f, 0x50000000)
            }
        }
        return adContentView
    }

    fun dp2px(context: Context, dp: Float): Int{
        // For example, 12dp at density 3 gives 36px; any fraction is cut off by toInt.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

}
