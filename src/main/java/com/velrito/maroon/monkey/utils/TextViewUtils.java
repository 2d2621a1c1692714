/*
 * Maps text offsets and touch points in a laid-out TextView to character boxes.
 * getTextViewSelectionRect builds one offset's box from the layout's line bounds and horizontal
 * positions. getTextViewSelectionByTouch tries offsets in order and returns the first character
 * whose box holds the point, or an empty string.
 */
package com.velrito.maroon.monkey.utils;

import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.TextView;

public class TextViewUtils {

    public static Rect getTextViewSelectionRect(TextView textView, int offset) {
        Layout layout = textView.getLayout();
        Rect rect = new Rect();
        layout.getLineBounds(layout.getLineForOffset(offset), rect);
        int baseline = rect.bottom;
        int top = rect.top;
        int begin = (int) layout.getPrimaryHorizontal(offset);
        int end = (int) layout.getSecondaryHorizontal(offset);
        // When both horizontal positions agree, the box has no width, so the character's measured
        // width is added. For example, a character measuring 30 px at begin 100 gives end 130.
        if (begin == end) {
            CharSequence text = textView.getText();
            String substring = text.toString().substring(offset, offset + 1);
            TextPaint paint = textView.getPaint();
            float measureText = paint.measureText(substring);
            end += (int) measureText;
        }
        int scrollPos = textView.getScrollY();
        return new Rect(begin, top + scrollPos, end, baseline + scrollPos);
    }

    public static String getTextViewSelectionByTouch(TextView textView, int x, int y) {
        String character = "";
        for (int i = 0; i < textView.getText().length(); i++) {
            Rect selectionRect = getTextViewSelectionRect(textView, i);
            // Comparisons are strict, so a point exactly on a box edge matches neither neighbour.
            if (x < selectionRect.right && x > selectionRect.left && y < selectionRect.bottom && y > selectionRect.top) {
                CharSequence text = textView.getText();
                character = text.toString().substring(i, i + 1);
                break;
            }
        }
        return character;
    }
}
