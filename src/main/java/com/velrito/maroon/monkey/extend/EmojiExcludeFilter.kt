/*
 * Removes emoji from typed or pasted text: filter walks the incoming range one code point at a
 * time, keeps each one isEmoji rejects, and returns either null or the shortened text.
 */
package com.velrito.maroon.monkey.extend

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入过滤：去掉 Emoji（符号类字符、肤色修饰、连接符与变体选择符）。
 */
class EmojiExcludeFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (!isEmoji(codePoint)) {
                kept.appendCodePoint(codePoint)
            }
            // Stepping by charCount keeps a surrogate pair together, so an emoji stored as two
            // chars is tested and dropped as one code point.
            i += Character.charCount(codePoint)
        }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }

    private fun isEmoji(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == Character.OTHER_SYMBOL.toInt()
                || (Character.isSupplementaryCodePoint(codePoint) && type == Character.MODIFIER_SYMBOL.toInt())
                || codePoint == 0x200D || codePoint == 0x20E3 || codePoint in 0xFE00..0xFE0F
    }
}
