/*
 * Static device-info helpers. The model and manufacturer come from DevUtil.INSTANCE, and the
 * system version is the user-visible Build.VERSION.RELEASE string.
 */
package com.velrito.maroon.monkey.utils;

import android.os.Build;

import com.simple.calendar.widget.DevUtil;

/**
 * 设备信息，机型与厂商取自宿主的 DevUtil。
 */
public class DeviceUtils {
    public static String getMobileModel() {
        return DevUtil.INSTANCE.getMobileModel();
    }

    public static String getMobileManufacturer() {
        return DevUtil.INSTANCE.getMobileManufacturer();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
