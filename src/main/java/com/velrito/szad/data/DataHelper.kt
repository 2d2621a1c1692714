/*
 * Opens the szqd_ad SQLite database at version 1. On first creation it builds the Ads table, which
 * holds one row per ad, and the splashCount table, which holds a show count for each splash key.
 */
package com.velrito.szad.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DataHelper(context: Context) : SQLiteOpenHelper(context, "szqd_ad", null, 1) {

    private val sqlDropAds = "DROP TABLE IF EXISTS szqd_ad"

    /**
     * Keyed by id; effect times, start and end times and showCount are stored as text rather than
     * integers.
     */
    private val sqlCreateAds =
        "CREATE TABLE IF NOT EXISTS Ads(id INTEGER PRIMARY KEY,name VARCHAR(100),useVersion VARCHAR(100),type INTEGER,pageType INTEGER,pageTypeValue VARCHAR(100),style INTEGER,width INTEGER,height INTEGER,top INTEGER,left INTEGER,right INTEGER,bottom INTEGER,position INTEGER,positionValue1 VARCHAR(100),positionValue2 VARCHAR(100),effectTime VARCHAR(100),effectStyle VARCHAR(100),startTime VARCHAR(100),endTime VARCHAR(100),showCount VARCHAR(100),custom VARCHAR(100),details VARCHAR(100))"

    /**
     * splashKey is unique only by convention; the only key is id.
     */
    private val sqlCreateSplash = "CREATE TABLE IF NOT EXISTS splashCount(id INTEGER PRIMARY KEY,splashKey VARCHAR(250),showCount INTEGER)"

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(sqlCreateAds)
        db?.execSQL(sqlCreateSplash)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
