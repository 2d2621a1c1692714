/*
 * Room access for bless-person rows: insert one row, or read every row back.
 */
package com.velrito.maroon.monkey.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.velrito.maroon.monkey.database.BlessPerson

@Dao
interface BlessPersonDao {
    /**
     * Returns the row id Room assigns, which RelationDao then uses to link the new person to a
     * god.
     */
    @Insert
    fun addBlessPerson(blessPerson: BlessPerson): Long

    /**
     * Highest bless_person_id comes first; an empty table gives an empty list.
     */
    @Query("SELECT * FROM tb_bless_person ORDER BY bless_person_id DESC")
    fun getBlessPersonHistory(): List<BlessPerson>
}
