/*
 * Static helpers that query the package manager about this app or other installed packages, and
 * that start activities by package name or URI. Lookups about this app go through MyApplication's
 * application context, while permission checks and launches use the Context the caller passes.
 * Except in checkPermission, failures are caught and turned into an empty string, 0, null or false
 * instead of an exception.
 */
package com.velrito.maroon.monkey.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrito.maroon.monkey.MyApplication;

public class ApplicationUtils {
    /**
     * Returns an empty string if the package info lookup throws.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = MyApplication.getInstance().getApp().getPackageManager().getPackageInfo(MyApplication.getInstance().getApp().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Reads the int versionCode field; 0 means the lookup failed.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = MyApplication.getInstance().getApp().getPackageManager().getPackageInfo(MyApplication.getInstance().getApp().getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * True only when getPackageInfo returns without throwing, so a package that is not installed
     * gives false.
     */
    public static boolean checkInstall(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.getInstance().getApp().getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    public static String getApplicationLabel(String packageName) {
        PackageManager packageManager = MyApplication.getInstance().getApp().getPackageManager();
        String applicationLabel = null;
        try {
            // The icon result is unused; for an unknown package this call throws
            // NameNotFoundException, so the label stays null.
            packageManager.getApplicationIcon(packageName);
            applicationLabel = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationLabel;
    }

    public static Drawable getApplicationIcon(String packageName) {
        PackageManager packageManager = MyApplication.getInstance().getApp().getPackageManager();
        Drawable applicationIcon = null;
        try {
            applicationIcon = packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationIcon;
    }

    /**
     * Returns an empty string when the own package lookup fails or the manifest declares no
     * meta-data; a missing key yields null.
     */
    public static String getApplicationMetaData(String key) {
        PackageManager packageManager = MyApplication.getInstance().getApp().getPackageManager();
        String applicationMetaData = "";
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(MyApplication.getInstance().getApp().getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                applicationMetaData = applicationInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationMetaData;
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any exception while resolving or starting the launch intent makes this return false.
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launch);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Opens the URI with ACTION_VIEW in a new task, so a non-activity Context can start it; if
     * parsing or starting throws, the optional toast text is shown and false is returned.
     */
    public static boolean launchUri(Context context, String uri, String toast) {
        try {
            Uri view = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, view);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the app's manifest flags, so the result depends on how the APK
     * was built, not on whether a debugger is attached.
     */
    public static boolean isApkInDebug(Context context) {
        boolean isApkInDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isApkInDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return isApkInDebug;
    }
}
