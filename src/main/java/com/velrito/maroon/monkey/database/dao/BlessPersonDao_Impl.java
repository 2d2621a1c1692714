/*
 * Stores and lists person records in the tb_bless_person table through Room. The constructor
 * builds one insertion adapter over the shared RoomDatabase, and addBlessPerson runs it inside a
 * transaction and returns the new row id. getBlessPersonHistory reads every row back, newest id
 * first, and turns each row into a BlessPerson.
 */
package com.velrito.maroon.monkey.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrito.maroon.monkey.database.BlessPerson;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlessPersonDao_Impl implements BlessPersonDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; its SQL text and bind order must
  // stay in step with each other.
  private final EntityInsertionAdapter<BlessPerson> __insertionAdapterOfBlessPerson;

  public BlessPersonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlessPerson = new EntityInsertionAdapter<BlessPerson>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an entity whose id is still 0 is written with a
        // NULL key rather than a literal 0; any other id is written as given and replaces a row
        // with the same key.
        return "INSERT OR REPLACE INTO `tb_bless_person` (`person_id`,`name`,`sex`,`birth_date`,`birth_date_lunar`,`show_lunar`,`birth_hour`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlessPerson value) {
        // Bind indexes 1 to 7 follow the column list in the query above, so a column added there
        // needs a bind here at the same position.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSex());
        stmt.bindLong(4, value.getBirthDate());
        if (value.getBirthDateLunar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBirthDateLunar());
        }
        stmt.bindLong(6, value.getShowLunar());
        stmt.bindLong(7, value.getBirthHour());
      }
    };
  }

  @Override
  public long addBlessPerson(final BlessPerson blessPerson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction opened above; if it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the write back.
      long _result = __insertionAdapterOfBlessPerson.insertAndReturnId(blessPerson);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BlessPerson> getBlessPersonHistory() {
    // Sorting by person_id descending puts the highest ids first; an empty table yields an empty
    // list, not null.
    final String _sql = "SELECT * FROM tb_bless_person ORDER BY person_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "person_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
      final int _cursorIndexOfBirthDateLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date_lunar");
      final int _cursorIndexOfShowLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "show_lunar");
      final int _cursorIndexOfBirthHour = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_hour");
      // The list is sized to the row count, so the loop below never has to grow it.
      final List<BlessPerson> _result = new ArrayList<BlessPerson>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final long _tmpBirthDate;
        _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
        final String _tmpBirthDateLunar;
        _tmpBirthDateLunar = _cursor.getString(_cursorIndexOfBirthDateLunar);
        final int _tmpShowLunar;
        _tmpShowLunar = _cursor.getInt(_cursorIndexOfShowLunar);
        final int _tmpBirthHour;
        _tmpBirthHour = _cursor.getInt(_cursorIndexOfBirthHour);
        final BlessPerson _item = new BlessPerson(_tmpName,_tmpSex,_tmpBirthDate,_tmpBirthDateLunar,_tmpShowLunar,_tmpBirthHour);
        // The BlessPerson constructor takes no id, so the key is set after the object is built.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
