/*
 * Stores and removes links between a god id and a person id in tb_god_bless_person_relation. An
 * insertion adapter and a delete-by-pair adapter work on whole relation objects. Two shared
 * prepared deletes remove all links for one god id or for one person id. Each write runs in its
 * own transaction on the database handed to the constructor, and each prepared statement is
 * acquired, bound, run and released in that order.
 */
package com.velrito.maroon.monkey.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrito.maroon.monkey.database.BlessPerson;
import com.velrito.maroon.monkey.database.GodBlessPersonRelation;

public final class RelationDao_Impl implements RelationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GodBlessPersonRelation> __insertionAdapterOfGodBlessPersonRelation;

  private final EntityDeletionOrUpdateAdapter<GodBlessPersonRelation> __deletionAdapterOfGodBlessPersonRelation;

  private final SharedSQLiteStatement __preparedStmtOfClearGodBlessPersonRelation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGodBlessPersonRelation;

  public RelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGodBlessPersonRelation = new EntityInsertionAdapter<GodBlessPersonRelation>(__db) {
      @Override
      public String createQuery() {
        // A clash on a unique key replaces the old row instead of failing the insert.
        return "INSERT OR REPLACE INTO `tb_god_bless_person_relation` (`god_id`,`person_id`,`create_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GodBlessPersonRelation value) {
        stmt.bindLong(1, value.getGodId());
        stmt.bindLong(2, value.getPersonId());
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfGodBlessPersonRelation = new EntityDeletionOrUpdateAdapter<GodBlessPersonRelation>(__db) {
      @Override
      public String createQuery() {
        // Only god_id and person_id are bound, so create_time plays no part in which row is
        // deleted.
        return "DELETE FROM `tb_god_bless_person_relation` WHERE `god_id` = ? AND `person_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GodBlessPersonRelation value) {
        stmt.bindLong(1, value.getGodId());
        stmt.bindLong(2, value.getPersonId());
      }
    };
    this.__preparedStmtOfClearGodBlessPersonRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all links of one god, however many persons it has.
        final String _query = "DELETE FROM tb_god_bless_person_relation WHERE god_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGodBlessPersonRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_god_bless_person_relation WHERE person_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long addGodBlessPersonRelation(final GodBlessPersonRelation godBlessPersonRelation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written.
      long _result = __insertionAdapterOfGodBlessPersonRelation.insertAndReturnId(godBlessPersonRelation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGodBlessPersonRelation(final GodBlessPersonRelation godBlessPersonRelation) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has that god and person
      // pair.
      _total +=__deletionAdapterOfGodBlessPersonRelation.handle(godBlessPersonRelation);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addGodBlessPersonRelation(final long godId, final BlessPerson blessPerson) {
    __db.beginTransaction();
    try {
      // The interface's default body does the work; wrapping it here makes all its writes commit
      // together or roll back together.
      RelationDao.DefaultImpls.addGodBlessPersonRelation(RelationDao_Impl.this, godId, blessPerson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearGodBlessPersonRelation(final long godId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it is released only in finally, after the
    // transaction ends, so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGodBlessPersonRelation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, godId);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted; a god id with no links gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGodBlessPersonRelation.release(_stmt);
    }
  }

  @Override
  public int deleteGodBlessPersonRelation(final long personId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGodBlessPersonRelation.acquire();
    int _argIndex = 1;
    // This overload matches on person id alone, unlike the entity overload above, which needs both
    // ids.
    _stmt.bindLong(_argIndex, personId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGodBlessPersonRelation.release(_stmt);
    }
  }
}
