/*
 * Stores ad configuration and per-ad display counters in a local SQLite database opened through
 * DataHelper, and reads them back as filtered lists, counts, a flag and a config string. updateAds
 * replaces the whole Ads table from a fresh list and makes sure each capped ad has a counter row
 * in splashCount. updateShowCount bumps that counter after a display. getValidAds and
 * getValidAdsCount join the two tables so that ads which have reached their cap, or fall outside
 * their time window, drop out. Each method opens its own database handle and closes it before
 * returning, so calls need no set order.
 */
package com.velrito.szad.data

import android.content.Context
import android.database.Cursor
import android.util.Log

object DataProvider {

    /**
     * Replaces every stored ad with the given list inside one transaction, so readers never see a
     * half-written table. item.getObject() must yield the 22 values in the same order as the
     * column list. If the database is not open, nothing is written and no error is raised.
     */
    fun updateAds(array: List<AdBean>, context: Context) {
        val dh = DataHelper(context)
        val db = dh.writableDatabase
        if (db.isOpen) {
            try {
                db.beginTransaction()
                // An empty where clause with no arguments deletes all rows, so ads absent from the
                // new list disappear.
                db.delete("Ads", "", arrayOf())
                for (item in array) {
                    db.execSQL(
                        "INSERT INTO Ads (name,useVersion,type,pageType,pageTypeValue," +
                                "style,width,height,top,left,right,bottom,position,positionValue1," +
                                "positionValue2,effectTime,effectStyle,startTime,endTime,showCount," +
                                "custom,details) " +
                                "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        item.getObject()
                    )

                    // Only capped ads get a counter row. The select-where-not-exists form inserts
                    // 0 just when no row for that name exists, so counts already reached survive a
                    // refresh.
                    if (item.showCount > 0) {
                        db.execSQL(
                            "INSERT INTO splashCount(splashKey,showCount) " +
                                    "select ?,? WHERE not exists (" +
                                    "select * from splashCount where splashKey=?)",
                            arrayOf(item.name, 0, item.name)
                        )
                    }
                }
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("updateAds", "出错了...${e.printStackTrace()}")
                // A failed update is rolled back and reported to the caller
                throw e
            } finally {
                db.endTransaction()
                db.close()
            }
        }
    }

    /**
     * Returns true when at least one Ads row has this name and a useVersion containing the version
     * text. Any query error is printed and treated as false.
     */
    fun getAdSwitch(context: Context, version: String, name: String = "adswitch"): Boolean {
        val dh = DataHelper(context)
        val db = dh.readableDatabase
        var count = 0
        // The version is wrapped in % signs, so it matches as a substring: "2.1" matches "2.1,2.2"
        // and also "12.1". The name has no wildcards, so it must match the whole value.
        val sql = "select count(*) from Ads where name like ?" +
                " and useVersion like ?"
        if (db.isOpen) {
            try {
                val c = db.rawQuery(
                    sql,
                    arrayOf(name, "%$version%")
                )
                c.moveToFirst()
                count = c.getInt(0)
                c.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.close()
            }
        }
        return count > 0
    }

    /**
     * Returns the custom column of the first Ads row with this name. If no row matches,
     * moveToFirst fails and getString throws, which is caught, so the result stays an empty
     * string.
     */
    fun getSplashConfig(context: Context, name: String = "splashConfigNew"): String {
        val dh = DataHelper(context)
        val db = dh.readableDatabase
        var result = ""
        val sql = "select custom from Ads where name like ?"
        if (db.isOpen) {
            try {
                val c = db.rawQuery(
                    sql,
                    arrayOf(name)
                )
                c.moveToFirst()
                result = c.getString(0)
                c.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.close()
            }
        }
        return result
    }

    /**
     * Adds one to the display counter for keyValue, creating the row with 1 when none exists. The
     * check and the write are not wrapped in a transaction.
     */
    fun updateShowCount(context: Context, keyValue: String) {
        val dh = DataHelper(context)
        val db = dh.writableDatabase
        if (db.isOpen) {
            try {
                val c = db.rawQuery(
                    "select count(*) from splashCount where splashKey like ?",
                    arrayOf(keyValue)
                )
                c.moveToFirst()
                if (c.getInt(0) > 0) {
                    db.execSQL(
                        "UPDATE splashCount SET showCount = showCount+1 where splashKey like ?",
                        arrayOf(keyValue)
                    )
                } else {
                    db.execSQL(
                        "INSERT INTO splashCount(splashKey,showCount) VALUES(?,?)",
                        arrayOf(keyValue, 1)
                    )
                }
                c.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.close()
            }
        }
    }

    /**
     * Builds one query from the optional filters and maps every matching row to an AdBean. On a
     * query error the list built so far is returned.
     */
    fun getValidAds(
        context: Context, position: Int?, pageValue: String = "",
        positionValue: String? = null, style: Int = 1
    ): List<AdBean> {
        val cur = System.currentTimeMillis()
        val dh = DataHelper(context)
        val db = dh.readableDatabase
        // An ad passes when it is uncapped (showCount <= 0) or shown fewer times than its cap.
        // With a cap of 3 and a counter of 3, 3 > 3 is false, so it is dropped. The current time
        // must lie between startTime and endTime, both inclusive.
        var sql =
            "select * from Ads a left join splashCount s " +
                " ON  s.splashKey=a.name where (a.showCount>s.showCount or a.showCount<=0)" +
                "and $cur BETWEEN a.startTime and a.endTime"
        val args = mutableListOf<String>()
        if (position != null) {
            // position and style are Ints, so they are written straight into the SQL. The string
            // filters go through bound arguments.
            sql += " and position=$position"
        }
        if (pageValue.isNotEmpty()) {
            sql += " and pageTypeValue=?"
            args.add(pageValue)
        }
        // A null positionValue matches only rows without positionValue2, an empty one leaves that
        // column unfiltered, and any other value must match exactly.
        if (positionValue == null) {
            sql += " and positionValue2 is NULL"
        } else {
            if (positionValue.isNotEmpty()) {
                sql += " and positionValue2=?"
                args.add(positionValue)
            }
        }
        sql += " and style=$style"
        val result = mutableListOf<AdBean>()
        Log.d("szadsdk", sql)
        try {
            val c = db.rawQuery(
                sql,
                args.toTypedArray()
            )
            formatAd(c, result)
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.close()
        }
        return result
    }

    /**
     * Applies the same filters as getValidAds but returns only the number of matching rows, or 0
     * on any error.
     */
    fun getValidAdsCount(
        context: Context, position: Int?, pageValue: String = "",
        positionValue: String? = null, style: Int = 1
    ): Int {
        val cur = System.currentTimeMillis()
        val dh = DataHelper(context)
        val db = dh.readableDatabase
        var sql = "select count(*) from Ads a left join splashCount s " +
                " ON  s.splashKey=a.name where (a.showCount>s.showCount or a.showCount<=0)" +
                "and $cur BETWEEN a.startTime and a.endTime"
        val args = mutableListOf<String>()
        if (position != null) {
            sql += " and position=$position"
        }
        if (pageValue.isNotEmpty()) {
            sql += " and pageTypeValue=?"
            args.add(pageValue)
        }
        if (positionValue == null) {
            sql += " and positionValue2 is NULL"
        } else {
            if (positionValue.isNotEmpty()) {
                sql += " and positionValue2=?"
                args.add(positionValue)
            }
        }
        sql += " and style=$style"
        var result = 0
        try {
            val c = db.rawQuery(
                sql,
                args.toTypedArray()
            )
            c.moveToFirst()
            result = c.getInt(0)
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.close()
        }
        return result
    }

    /**
     * Starts from the cursor's position before the first row and uses moveToNext, so every row is
     * read, including the first. Columns are looked up by name on each row.
     */
    private fun formatAd(c: Cursor, result: MutableList<AdBean>) {
        while (c.moveToNext()) {
            val item = AdBean()
            item.name = c.getString(c.getColumnIndex("name"))
            item.useVersion = c.getString(c.getColumnIndex("useVersion"))
            item.type = c.getInt(c.getColumnIndex("type"))
            item.pageType = c.getInt(c.getColumnIndex("pageType"))
            item.pageTypeValue = c.getString(c.getColumnIndex("pageTypeValue"))
            item.style = c.getInt(c.getColumnIndex("style"))
            item.width = c.getInt(c.getColumnIndex("width"))
            item.height = c.getInt(c.getColumnIndex("height"))
            item.top = c.getInt(c.getColumnIndex("top"))
            item.left = c.getInt(c.getColumnIndex("left"))
            item.right = c.getInt(c.getColumnIndex("right"))
            item.bottom = c.getInt(c.getColumnIndex("bottom"))
            item.position = c.getInt(c.getColumnIndex("position"))
            item.positionValue1 = c.getString(c.getColumnIndex("positionValue1"))
            item.positionValue2 = c.getString(c.getColumnIndex("positionValue2"))
            item.effectTime = c.getString(c.getColumnIndex("effectTime"))
            item.effectStyle = c.getString(c.getColumnIndex("effectStyle"))
            item.startTime = c.getLong(c.getColumnIndex("startTime"))
            item.endTime = c.getLong(c.getColumnIndex("endTime"))
            item.showCount = c.getInt(c.getColumnIndex("showCount"))
            item.custom = c.getString(c.getColumnIndex("custom"))
            item.details = c.getString(c.getColumnIndex("details"))
            result.add(item)
        }
    }

    // Always returns null
    fun getSplashConfig(): AdBean? {
        return null
    }
}
