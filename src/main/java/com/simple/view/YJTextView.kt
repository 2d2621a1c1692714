/*
 * Lays out space-separated words as justified lines of custom-font text. setText splits the
 * string, initDataList groups the words greedily into lines against the current width with
 * tMiniSpace as the minimum gap, onMeasure sizes the height to line count times tLineHeight, and
 * onDraw spreads each line's words across the full width. strListTemp and strLineWidth are written
 * by initDataList and read during measure and draw, so line breaking has to run again whenever the
 * text or the width changes, which setText and onSizeChanged both do.
 */
package com.simple.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.simple.widget.Views

class YJTextView : View {
    private var text: String = ""
    var tPaint: Paint = Paint()  //画笔
    /**
     * Minimum gap in pixels between words, used both when breaking lines and for the last line's
     * spacing.
     */
    var tMiniSpace = 0   //最小间距
    var tTextSize = 0F   //字体大小
    var tLineHeight = 0F  //行高
    private var textList: List<String> = emptyList()
    /**
     * Words grouped per line; the list index is the line number that onDraw uses for each
     * baseline.
     */
    var strListTemp: MutableList<List<String>> = mutableListOf()
    var strLineWidth = 0   //当前行的宽度

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置View 的高度 让超出区域不显示
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored: 3 lines at a 20dp line height give 60dp in pixels, truncated
        // to Int.
        setMeasuredDimension(width, (tLineHeight * getLineCount()).toInt())
    }

    fun init(context: Context?) {
        tPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With a null context the sizes stay 0 and the default typeface is kept.
        context?.run {
            tMiniSpace = Views.dp2px(this, 15f)
            tTextSize = Views.dp2px(this, 12f).toFloat()
            tLineHeight = Views.dp2px(this, 20f).toFloat()
            // 获取自定的字库
            val typeface = Typeface.createFromAsset(this.assets, "font/lbs.TTF")
            tPaint.typeface = typeface
        }

        tPaint.color = Color.parseColor("#932B28")
        // Set after the block so the paint picks up the converted size.
        tPaint.textSize = tTextSize
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        strListTemp.forEachIndexed { hIndex, list ->
            //文字数组
            var wordTotalWidth = getTextCountWidth(list)  //计算字符串原始宽度
            //当前行为最后一行并且 宽度不够的时候 按最小间距绘制  否则按view的宽度计算间隔
            // 计算间隔
            val spaceCount = list.size - 1
            // Integer pixels: width 300 with 4 words 240 wide gives 3 gaps of 20; a single word
            // divides by 1, and its gap is never used since the first word starts at 0.
            val space = (width - wordTotalWidth) / (if (spaceCount == 0) 1 else spaceCount)
            val finalSpace =
                if (hIndex == strListTemp.size - 1 && tMiniSpace * list.size - 1 + wordTotalWidth < width) tMiniSpace else space

            var lineX = 0
            list.forEachIndexed { wIndex, word ->
                val startWidth = lineX + if (wIndex == 0) 0 else finalSpace  // 除第一个字外的字符开始位置加上边距
                // The baseline of line n is tTextSize + n * tLineHeight, so the first line sits
                // one text size below the top.
                canvas?.drawText(
                    word,   // 文字
                    startWidth.toFloat(),   // 左边开始距离的距离
                    tTextSize + tLineHeight * hIndex,   //字符串 竖向的距离
                    tPaint
                )
                // Advance by the measured word width so the next gap starts right after this word.
                lineX = startWidth + getTextWith(tPaint, word)
            }

        }
    }

    fun getTextCountWidth(list: List<String>): Int {
        var str = ""
        list.forEach {
            str += it
        }
        // Measures the joined words once, giving the glyph bounds of the whole string rather than
        // a sum of separate measurements.
        return getTextWith(tPaint, str)
    }

    fun setText(str: String) {
        text = str
        textList = text.split(" ")
        // Line breaking reads the view's current width, so text set before the first layout pass
        // is measured against width 0 and broken again once the real width arrives.
        initDataList()
        requestLayout()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            initDataList()
            requestLayout()
        }
    }


    fun getTextWith(paint: Paint, str: String): Int {
        val rect = Rect()
        // Tight glyph bounds, not the advance width, so blank space around the glyphs is not
        // counted.
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.width()
    }


    fun getLineCount(): Int {
        return strListTemp.size
    }

    //初始化数据
    fun initDataList() {
        var tListTemp: MutableList<String> = mutableListOf()
        strListTemp.clear()
        textList.forEachIndexed { index, s ->
            val ss = s.trim()
            // Consecutive spaces in the text yield empty pieces, which this check skips.
            if (ss.isNotEmpty()) {
                Log.d("initDataList", "s='$ss'")
                val textWidth = getTextWith(tPaint, ss)
                strLineWidth += textWidth
                //当前行的宽度+间隔>view的宽度 换行
                if (strLineWidth + tMiniSpace * tListTemp.size > width) {
                    strListTemp.add(tListTemp)
                    tListTemp = mutableListOf()
                    // The word that caused the break starts the next line.
                    strLineWidth = textWidth
                }
                tListTemp.add(ss)
            }
        }

        if (tListTemp.size > 0) {
            strListTemp.add(tListTemp)
            strLineWidth = 0
        }
    }
}
