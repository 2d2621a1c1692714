/*
 * Stores string pairs in one private SharedPreferences file. put uses commit, so it writes
 * synchronously, and get returns an empty string for missing keys.
 */
package com.velrito.szad.handle

import android.content.Context
import android.content.SharedPreferences

class StorageImpl(context: Context): StorageHandle {

    var mPref: SharedPreferences
    var context: Context

    init {
        this.context = context
        this.mPref = this.context.getSharedPreferences("ad_sharedPreferences", Context.MODE_PRIVATE)
    }

    override fun put(key: String, value: String) {
        mPref.edit().putString(key, value).commit()
    }

    override fun get(key: String): String {
        return mPref.getString(key, "")!!
    }
}
