/*
 * Each method passes one fixed package name to ApplicationUtils.checkInstall and returns its
 * answer, so callers can check before handing off a payment or share.
 */
package com.velrito.maroon.monkey.utils;

/**
 * 支付、分享前检查对应应用是否已安装。
 */
public class InstallCheckUtils {
    public static boolean isWeChatInstalled() {
        return ApplicationUtils.checkInstall("com.tencent.mm");
    }

    public static boolean isAliPayInstalled() {
        return ApplicationUtils.checkInstall("com.eg.android.AlipayGphone");
    }

    public static boolean isQQInstalled() {
        return ApplicationUtils.checkInstall("com.tencent.mobileqq");
    }
}
