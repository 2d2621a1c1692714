/*
 * Thin typed wrapper over one private SharedPreferences file, named by the constructor argument,
 * through which subclasses read and write strings, booleans and ints.
 */
package com.simple.widget

import android.content.Context
import android.content.SharedPreferences

open class BaseSp(name: String) {

    /**
     * Opened at construction through BaseApp.appContext, so a BaseSp may only be created after
     * BaseApp.onCreate has run.
     */
    private var sp: SharedPreferences? =
        BaseApp.appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun putString(key: String, value: String) {
        val edit = sp!!.edit()
        edit.putString(key, value)
        // commit writes to disk synchronously on the calling thread before it returns.
        edit.commit()
    }

    protected fun putBoolean(key: String, value: Boolean) {
        val edit = sp!!.edit()
        edit.putBoolean(key, value)
        edit.commit()
    }

    protected fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sp!!.getBoolean(key, defValue)
    }

    protected fun getString(key: String, defValue: String): String? {
        return sp!!.getString(key, defValue)
    }

    protected fun getString(key: String): String? {
        return sp!!.getString(key, "")
    }

    protected fun putInt(key: String, value: Int) {
        val edit = sp!!.edit()
        edit.putInt(key, value)
        edit.commit()
    }

    protected fun getInt(key: String, defValue: Int): Int {
        return sp!!.getInt(key, defValue)
    }
}
