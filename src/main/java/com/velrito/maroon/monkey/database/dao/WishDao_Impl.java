/*
 * Saves, fetches and deletes wishes in tb_wish, each tied to a lantern id and a user id. Inserts
 * go through a reusable adapter that returns the row id, and deletes go through a shared prepared
 * statement. getWish maps at most one matching row back to a Wish. Each write runs in its own
 * transaction on the database given to the constructor.
 */
package com.velrito.maroon.monkey.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrito.maroon.monkey.database.Wish;

public final class WishDao_Impl implements WishDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Wish> __insertionAdapterOfWish;

  private final SharedSQLiteStatement __preparedStmtOfRemoveWish;

  public WishDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWish = new EntityInsertionAdapter<Wish>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Wish with id 0 leaves the key to the database,
        // while a nonzero id replaces the row that already holds it.
        return "INSERT OR REPLACE INTO `tb_wish` (`wish_id`,`content`,`lantern_id`,`user_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wish value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getLanternId());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfRemoveWish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_wish WHERE lantern_id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long addWish(final Wish wish) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned rowid is how the caller learns a newly assigned key; the Wish object passed
      // in is not updated by the adapter.
      long _result = __insertionAdapterOfWish.insertAndReturnId(wish);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeWish(final int lanternId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveWish.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lanternId);
    _argIndex = 2;
    // A null userId is bound as NULL; since user_id = NULL is never true in SQL, that call deletes
    // nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of wishes deleted for this lantern and user pair, or 0 if there were
      // none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveWish.release(_stmt);
    }
  }

  @Override
  public Wish getWish(final int lanternId, final String userId) {
    final String _sql = "SELECT * FROM tb_wish WHERE lantern_id = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lanternId);
    _argIndex = 2;
    if (userId == null) {
      // As in removeWish, a null userId matches no row, so the method returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "wish_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfLanternId = CursorUtil.getColumnIndexOrThrow(_cursor, "lantern_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final Wish _result;
      // Only the first matching row is read; if several rows share the lantern and user, the rest
      // are ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final int _tmpLanternId;
        _tmpLanternId = _cursor.getInt(_cursorIndexOfLanternId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        // The constructor takes no id, so wish_id is set afterwards with setId.
        _result = new Wish(_tmpContent,_tmpLanternId,_tmpUserId);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
