/*
 * Falls back to a default skin: the online default skin name stored in AppPreference when one is
 * set, otherwise the skin library's own default theme. One entry point first compares the current
 * time against a stored expiry time, and isDefaultSkin checks a skin name against whichever
 * default currently applies.
 */
package com.velrito.maroon.monkey.utils

import android.text.TextUtils
import com.velrito.maroon.monkey.preference.AppPreference
import skin.support.SkinCompatManager

/**
 * 默认皮肤：配置了线上默认皮肤时加载线上默认皮肤，
 * 否则恢复系统默认皮肤
 */
object SkinUtils {
    fun restoreDefaultSkinCheck() {
        val currentTime = System.currentTimeMillis()
        val expirationTime = AppPreference.getInstance().skinExpireTime
        // Both sides are read as epoch milliseconds; the comparison is strict, so exactly at the
        // expiry time the current skin stays.
        if (currentTime > expirationTime) {
            restoreDefaultSkinNow()
        }
    }

    fun restoreDefaultSkinNow() {
        try {
            val default = AppPreference.getInstance().onlineDefaultSkin
            if (!TextUtils.isEmpty(default)) {
                SkinCompatManager.getInstance().loadSkin(default, Int.MAX_VALUE - 1)
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme()
            }
        } catch (t: Throwable) {
            // skip
        }
    }

    /**
     * With no online default configured, only an empty skinName counts as default; otherwise an
     * exact match with the stored name is required.
     */
    fun isDefaultSkin(skinName: String): Boolean {
        val default = AppPreference.getInstance().onlineDefaultSkin
        return if (TextUtils.isEmpty(default)) {
            TextUtils.isEmpty(skinName)
        } else {
            default == skinName
        }
    }
}
