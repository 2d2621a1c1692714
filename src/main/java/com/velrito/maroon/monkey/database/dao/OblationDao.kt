/*
 * Room access for offering rows: insert one or many, read all of them or those of one type, and
 * update in bulk.
 */
package com.velrito.maroon.monkey.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.velrito.maroon.monkey.database.Oblation

@Dao
interface OblationDao {
    /**
     * A conflicting key leaves the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addOblation(oblation: Oblation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOblationList(list: List<Oblation>) {
        list.forEach {
            addOblation(it)
        }
    }

    @Query("SELECT * FROM tb_oblation")
    fun getAllOblations(): List<Oblation>

    /**
     * Returns an empty list when no row has the given obl_type.
     */
    @Query("SELECT * FROM tb_oblation WHERE obl_type = :type")
    fun getOblationsByType(type: Int): List<Oblation>

    /**
     * The returned count covers only rows whose primary key matched.
     */
    @Update
    fun updateOblations(list: List<Oblation>): Int
}
