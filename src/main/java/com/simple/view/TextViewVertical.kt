/*
 * Replaces TextView's drawing with a single column. syncPaint copies the view's current size,
 * typeface and colour into a private paint before each measure and draw. onMeasure sizes the
 * column from that paint, and onDraw, which does not call super, places one character per line
 * height.
 */
package com.simple.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * Draws its text top to bottom, one character a row, centred across; the column is placed by the
 * vertical gravity inside the padding.
 */
class TextViewVertical : TextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val columnPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun syncPaint(): Paint.FontMetrics {
        columnPaint.textSize = textSize
        columnPaint.typeface = typeface
        columnPaint.color = currentTextColor
        columnPaint.textAlign = Paint.Align.CENTER
        return columnPaint.fontMetrics
    }

    // TextView relayouts only when its horizontal layout changes height; the column's height
    // follows the text's length.
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = syncPaint()
        var widest = 0f
        text.forEach { widest = maxOf(widest, columnPaint.measureText(it.toString())) }
        // With 4 characters and a 30 px line height the column is 120 px tall plus padding, and as
        // wide as its widest character.
        val width = widest.toInt() + paddingLeft + paddingRight
        val height = ((fm.descent - fm.ascent) * text.length).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val fm = syncPaint()
        val lineHeight = fm.descent - fm.ascent
        // free is the room left in the padded height; top gravity, or any other value, starts at
        // the top padding.
        val free = height - paddingTop - paddingBottom - lineHeight * text.length
        val top = paddingTop + when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> free / 2
            Gravity.BOTTOM -> free
            else -> 0f
        }
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        text.forEachIndexed { i, c ->
            canvas.drawText(c.toString(), centerX, top + i * lineHeight - fm.ascent, columnPaint)
        }
    }
}
