/*
 * Shows the soft keyboard for a view through the utilcode library's KeyboardUtils.
 */
package com.velrito.maroon.monkey.utils;

import android.view.View;

public class KeyboardUtils {
    public static void showKeyboard(View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }
}
