/*
 * Room access for god rows: inserts that skip conflicting rows, reads of the whole table or by
 * type, a bulk update, and a read of one god together with its linked bless persons.
 */
package com.velrito.maroon.monkey.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.GodWithBlessPersons

@Dao
interface GodDao {
    /**
     * A row whose key already exists is left as it is, and the call does nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addGod(god: God)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGodList(list: List<God>) {
        // Each element is handed to addGod in turn, one insert per god.
        list.forEach {
            addGod(it)
        }
    }

    @Transaction
    @Query("SELECT * FROM tb_god")
    fun getAllGods(): List<God>

    @Transaction
    @Query("SELECT * FROM tb_god WHERE god_id=:godId")
    fun getGodBlessPersons(godId: Long): GodWithBlessPersons

    /**
     * Matches each row by primary key and returns how many rows changed; rows with no match add
     * nothing to the count.
     */
    @Update
    fun updateGods(list: List<God>): Int

    @Transaction
    @Query("SELECT * FROM tb_god WHERE god_type = :type")
    fun getGodByType(type: Int): List<God>
}
