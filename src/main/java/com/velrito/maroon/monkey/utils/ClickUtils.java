/*
 * Debounces clicks using one shared last-click time and view id, so a call for the same id within
 * the window after an accepted call is reported as a repeat.
 */
package com.velrito.maroon.monkey.utils;

public class ClickUtils {

    private static long lastClickTime;
    private static int lastViewId = -1;

    private static long DIFF_1000 = 1000;
    private static long DIFF_500 = 500;
    private static long DIFF_400 = 400;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF_1000);
    }

    public static boolean isDuplicatedClickIn400MS() {
        return isFastDoubleClick(-1, DIFF_400);
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DIFF_1000);
    }

    public static boolean isFastDoubleClick(int viewId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A repeat does not update the stored time, so the window runs from the last accepted
        // click, and a different id is always accepted. E.g. with 1000 ms, clicks at t, t+600 and
        // t+1100 give false, true, false.
        if (lastViewId == viewId && 0 < lastClickTime && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
