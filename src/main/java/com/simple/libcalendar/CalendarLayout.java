/*
 * A LinearLayout fixed to vertical orientation, adding no measuring or drawing of its own.
 */
package com.simple.libcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a {@link CalendarView} as a week strip: a CalendarView inside a CalendarLayout shows only
 * the week of its selected day (see CalendarView#isWeekMode).
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        // Delegates so code-built and XML-inflated instances both get the vertical orientation.
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
