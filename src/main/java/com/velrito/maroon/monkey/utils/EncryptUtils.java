/*
 * Helpers that create a random identifier and mask a phone number.
 */
package com.velrito.maroon.monkey.utils;

import android.text.TextUtils;

import java.util.UUID;

public class EncryptUtils {
    public static String getUUID() {
        // Each call gives a fresh random version-4 UUID: 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }

    /**
     * 手机号脱敏，如 13800000000 显示为 138****0000；不足 7 位原样返回，null 返回 ""。
     */
    public static String encryptPhoneNo(String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) {
            return "";
        }
        if (phoneNo.length() < 7) {
            return phoneNo;
        }
        // With exactly seven characters, such as 1234567, every character is kept and the result
        // is 123****4567.
        return phoneNo.substring(0, 3) + "****" + phoneNo.substring(phoneNo.length() - 4);
    }
}
