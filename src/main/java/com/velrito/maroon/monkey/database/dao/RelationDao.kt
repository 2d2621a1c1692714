/*
 * Maintains the links between gods and bless persons in the relation table. It adds a link,
 * creating the person first when needed, and removes links by person, by single link, or by god.
 */
package com.velrito.maroon.monkey.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.velrito.maroon.monkey.database.BlessPerson
import com.velrito.maroon.monkey.database.GodBlessPersonRelation
import com.velrito.maroon.monkey.database.db.AppDatabase

/**
 * 神仙保佑人员关系表。
 * <p>
 */
@Dao
interface RelationDao {
    /**
     *  关联信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addGodBlessPersonRelation(relation: GodBlessPersonRelation): Long

    /**
     * Both steps run in one transaction. The person is inserted first so its new row id can serve
     * as the link's person id. If either insert throws, neither row is kept. The person insert
     * goes through the shared AppDatabase instance, not through this DAO.
     */
    @Transaction
    fun addGodBlessPersonRelation(godId: Long, blessPerson: BlessPerson) {
        val blessPersonId = AppDatabase.getInstance().blessPersonDao().addBlessPerson(blessPerson)
        addGodBlessPersonRelation(GodBlessPersonRelation(godId, blessPersonId))
    }

    /**
     * Removes every link of this bless person, whichever god it is under.
     */
    @Query("DELETE FROM tb_god_bless_person_relation WHERE person_id = :personId")
    fun deleteGodBlessPersonRelation(personId: Long): Int

    /**
     * Deletes the one row matching the given relation's primary key, and returns 0 if that row was
     * not there.
     */
    @Delete
    fun deleteGodBlessPersonRelation(relation: GodBlessPersonRelation): Int

    /**
     * Removes every link of one god; the bless-person rows themselves stay in their own table.
     */
    @Query("DELETE FROM tb_god_bless_person_relation WHERE god_id = :godId")
    fun clearGodBlessPersonRelation(godId: Long): Int
}
