/*
 * Source-retained integer constants for vertical placement, numbered 0 to 4 by chaining each value
 * from the previous one.
 */
package com.velrito.maroon.monkey.ui.widget.popupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalPosition {
    int CENTER = 0;
    int ABOVE = CENTER + 1;
    int BELOW = ABOVE + 1;
    int ALIGN_TOP = BELOW + 1;
    int ALIGN_BOTTOM = ALIGN_TOP + 1;
}
