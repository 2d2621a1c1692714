/*
 * Source-retained integer constants for horizontal placement, numbered 0 to 4 by chaining each
 * value from the previous one.
 */
package com.velrito.maroon.monkey.ui.widget.popupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
    int CENTER = 0;
    int LEFT = CENTER + 1;
    int RIGHT = LEFT + 1;
    int ALIGN_LEFT = RIGHT + 1;
    int ALIGN_RIGHT = ALIGN_LEFT + 1;
}
