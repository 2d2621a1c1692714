/*
 * Static helpers that convert between dp and px using the display density and read the screen
 * width and height in pixels from the default display. Each one takes a Context.
 */
package com.velrito.maroon.monkey.config.onekeylogin;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@SuppressWarnings("unused")
public class AppUtils {

    /**
     * 将dp转成px
     */
    public static int dp2px(Context context, float dipValue) {
        try {
            final float scale = context.getResources()
                    .getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest value for positive input: 10dp
            // at density 2.75 gives 27.5 + 0.5 = 28px.
            return (int) (dipValue * scale + 0.5f);
        } catch (Exception e) {
            // If the density cannot be read, this falls back to the unscaled value, truncated.
            return (int) dipValue;
        }

    }

    /**
     * 将px转成dp
     */
    public static int px2dp(Context context, float pxValue) {
        try {
            final float scale = context.getResources()
                    .getDisplayMetrics().density;
            // Same rounding in reverse: 28px at density 2.75 gives about 10.18 + 0.5, which casts
            // to 10dp.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }

    /**
     * 获取手机屏幕宽度
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a WindowManager, the new DisplayMetrics is never filled, so the result is 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        int mWidth = dm.widthPixels;
        return mWidth;
    }

    /**
     * 获取手机屏幕高度px
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

}
