/*
 * Styles every occurrence of one or more substrings in a text by colour, by size in dp, by bold,
 * or by a mix. Each public overload fixes which of these styles apply and hands off to span. In
 * span, a null colour or a size of 0 or less means that style is skipped.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 给整段文字中的指定部分（每处出现）着色、改字号（dp）或加粗。
 */
public class SpannableStringUtils {
    public static CharSequence getSpanString(Context context, @ColorRes int colorRes, int size, String part, String full) {
        // The single-part overloads take part before full, while the array overloads take full
        // first.
        return getSpanString(context, colorRes, size, full, new String[]{part});
    }

    public static CharSequence getSpanString(Context context, @ColorRes int colorRes, int size, String full, String[] parts) {
        return span(full, parts, ContextCompat.getColor(context, colorRes), size, false);
    }

    public static CharSequence getSpanString(Context context, @ColorRes int colorRes, String full, String[] parts) {
        return span(full, parts, ContextCompat.getColor(context, colorRes), 0, false);
    }

    /**
     * Only the size is applied here, with no colour.
     */
    public static CharSequence getSpanString(int size, String part, String full) {
        return span(full, new String[]{part}, null, size, false);
    }

    public static CharSequence getSizeSpanString(Context context, int size, String part, String full) {
        return span(full, new String[]{part}, null, size, false);
    }

    public static CharSequence getSizeBoldSpanString(Context context, int size, String part, String full) {
        return span(full, new String[]{part}, null, size, true);
    }

    private static CharSequence span(String full, String[] parts, Integer color, int size, boolean bold) {
        // A null text is treated as empty, so the result is then an empty styled string.
        SpannableString spannable = new SpannableString(full == null ? "" : full);
        for (String part : parts) {
            // Null and empty parts are skipped; an empty part would match at every index.
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Matching is exact and case-sensitive. Each search starts at the end of the previous
            // match, so matches never overlap: the part "aa" in "aaa" styles only characters 0 to
            // 2. A part listed twice gets its spans twice.
            int start = spannable.toString().indexOf(part);
            while (start >= 0) {
                int end = start + part.length();
                if (color != null) {
                    // EXCLUSIVE_EXCLUSIVE keeps a style from spreading to text inserted later at
                    // either edge.
                    spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (size > 0) {
                    // The true flag makes the size density-independent, so 16 means 16 dp, scaled
                    // to the screen.
                    spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (bold) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = spannable.toString().indexOf(part, end);
            }
        }
        return spannable;
    }
}
