/*
 * Stores, looks up and deletes a wish for each lantern and user pair.
 */
package com.velrito.maroon.monkey.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.velrito.maroon.monkey.database.Wish

@Dao
interface WishDao {
    /**
     * REPLACE together with the unique (lantern_id, user_id) index makes a second wish for the
     * same pair overwrite the first instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addWish(wish: Wish): Long

    /**
     * Returns 0 when no wish matched the pair.
     */
    @Query("DELETE FROM tb_wish where lantern_id = :lanternId and user_id = :userId")
    fun removeWish(lanternId: Int, userId: String): Int

    /**
     * Null when no wish is stored for the pair.
     */
    @Query("SELECT * FROM tb_wish where lantern_id = :lanternId and user_id = :userId")
    fun getWish(lanternId: Int, userId: String): Wish?
}
