/*
 * Reads and writes Oblation rows in the tb_oblation table through the RoomDatabase handed to the
 * constructor. The constructor builds two reusable adapters, one for INSERT OR REPLACE and one for
 * UPDATE OR ABORT keyed on oblation_id. The write methods run these adapters inside a transaction
 * that they begin and end on the shared database. The two read methods run a SELECT, look up each
 * column's index by name once, and build one Oblation per cursor row into a list. Each pooled
 * query and cursor is released or closed in a finally block, so an exception partway through a
 * read still hands it back.
 */
package com.velrito.maroon.monkey.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrito.maroon.monkey.database.Oblation;

import java.util.ArrayList;
import java.util.List;

public final class OblationDao_Impl implements OblationDao {
  /**
   * Database that every statement here runs against; each write method opens and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; a row that clashes on an existing
   * key is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<Oblation> __insertionAdapterOfOblation;

  /**
   * Updates the row whose oblation_id matches the entity's id; OR ABORT makes a constraint clash
   * fail the statement instead of replacing a row.
   */
  private final EntityDeletionOrUpdateAdapter<Oblation> __updateAdapterOfOblation;

  public OblationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOblation = new EntityInsertionAdapter<Oblation>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders, filled by bind below by position; the column order here and the
        // index order there must stay in step, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `tb_oblation` (`oblation_id`,`type`,`name`,`duration`,`price`,`merits`,`moral`,`img_url`,`img_url2`,`img_url3`,`sort`,`is_delete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Oblation value) {
        // Nullable String fields are bound as SQL NULL when null because bindString rejects null;
        // numeric fields go straight through bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOffering_type_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getDuration());
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        stmt.bindLong(6, value.getMerits());
        if (value.getMoral() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMoral());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImg_url());
        }
        if (value.getImg_url2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImg_url2());
        }
        if (value.getImg_url3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg_url3());
        }
        stmt.bindLong(11, value.getSort());
        stmt.bindLong(12, value.is_delete());
      }
    };
    this.__updateAdapterOfOblation = new EntityDeletionOrUpdateAdapter<Oblation>(__db) {
      @Override
      public String createQuery() {
        // The id is written twice: once as the new oblation_id value and again in the WHERE
        // clause, so the row is found by its current id; an entity whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `tb_oblation` SET `oblation_id` = ?,`type` = ?,`name` = ?,`duration` = ?,`price` = ?,`merits` = ?,`moral` = ?,`img_url` = ?,`img_url2` = ?,`img_url3` = ?,`sort` = ?,`is_delete` = ? WHERE `oblation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Oblation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOffering_type_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getDuration());
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        stmt.bindLong(6, value.getMerits());
        if (value.getMoral() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMoral());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImg_url());
        }
        if (value.getImg_url2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImg_url2());
        }
        if (value.getImg_url3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImg_url3());
        }
        stmt.bindLong(11, value.getSort());
        stmt.bindLong(12, value.is_delete());
        // Slot 13 feeds the WHERE clause; because it holds the same id as slot 1, the key column
        // is rewritten to its own value.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public void addOblation(final Oblation oblation) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful marks the work for commit, and endTransaction in finally then
    // commits it; if the insert throws first, the flag is never set and the work is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOblation.insert(oblation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOblations(final List<Oblation> oblations) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity and returns the total rows changed; for
      // example, three entities of which one has no matching id give 2.
      _total +=__updateAdapterOfOblation.handleMultiple(oblations);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction, which commits because the success flag was
      // set just above.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOblationList(final List<Oblation> oblations) {
    // The list write goes through the interface's default body, wrapped in one transaction so that
    // whatever it writes is committed together, or rolled back if it throws.
    __db.beginTransaction();
    try {
      OblationDao.DefaultImpls.addOblationList(OblationDao_Impl.this, oblations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Oblation> getAllOblations() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite yields the rows.
    final String _sql = "SELECT * FROM tb_oblation";
    // Zero bind slots because the query has no placeholders; the pooled query is released again in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oblation_id");
      final int _cursorIndexOfOfferingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMerits = CursorUtil.getColumnIndexOrThrow(_cursor, "merits");
      final int _cursorIndexOfMoral = CursorUtil.getColumnIndexOrThrow(_cursor, "moral");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      // Sized to the row count so the list does not grow while filling; an empty table gives an
      // empty list, not null.
      final List<Oblation> _result = new ArrayList<Oblation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Oblation _item;
        final long _tmpId;
        // Each column is read into a local first and then passed to the Oblation constructor; the
        // type column feeds the offering-type field.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOfferingTypeId;
        _tmpOfferingTypeId = _cursor.getInt(_cursorIndexOfOfferingTypeId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        final int _tmpMerits;
        _tmpMerits = _cursor.getInt(_cursorIndexOfMerits);
        final String _tmpMoral;
        _tmpMoral = _cursor.getString(_cursorIndexOfMoral);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpImgUrl2;
        _tmpImgUrl2 = _cursor.getString(_cursorIndexOfImgUrl2);
        final String _tmpImgUrl3;
        _tmpImgUrl3 = _cursor.getString(_cursorIndexOfImgUrl3);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        // The argument order must match Oblation's constructor; swapping two arguments of the same
        // type, such as the image URLs, would still compile but would mix up the data.
        _item = new Oblation(_tmpId,_tmpOfferingTypeId,_tmpName,_tmpDuration,_tmpPrice,_tmpMerits,_tmpMoral,_tmpImgUrl,_tmpImgUrl2,_tmpImgUrl3,_tmpSort,_tmpIsDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Oblation> getOblationsByType(final int typeId) {
    // Every row of the given type is returned, whatever its sort value.
    final String _sql = "SELECT * FROM tb_oblation WHERE type = ?";
    // One bind slot for the single placeholder in the WHERE clause; slot numbering starts at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "oblation_id");
      final int _cursorIndexOfOfferingTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMerits = CursorUtil.getColumnIndexOrThrow(_cursor, "merits");
      final int _cursorIndexOfMoral = CursorUtil.getColumnIndexOrThrow(_cursor, "moral");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url3");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      // The row mapping below mirrors getAllOblations, so a column change to Oblation must be made
      // in both loops.
      final List<Oblation> _result = new ArrayList<Oblation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Oblation _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOfferingTypeId;
        _tmpOfferingTypeId = _cursor.getInt(_cursorIndexOfOfferingTypeId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        final int _tmpMerits;
        _tmpMerits = _cursor.getInt(_cursorIndexOfMerits);
        final String _tmpMoral;
        _tmpMoral = _cursor.getString(_cursorIndexOfMoral);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpImgUrl2;
        _tmpImgUrl2 = _cursor.getString(_cursorIndexOfImgUrl2);
        final String _tmpImgUrl3;
        _tmpImgUrl3 = _cursor.getString(_cursorIndexOfImgUrl3);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item = new Oblation(_tmpId,_tmpOfferingTypeId,_tmpName,_tmpDuration,_tmpPrice,_tmpMerits,_tmpMoral,_tmpImgUrl,_tmpImgUrl2,_tmpImgUrl3,_tmpSort,_tmpIsDelete);
        _result.add(_item);
      }
      // A type with no rows gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
