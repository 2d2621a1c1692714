/*
 * Reads and writes the tb_god table and loads each god together with the persons linked to it
 * through tb_god_bless_person_relation. Writes go through two adapters built once in the
 * constructor, one for INSERT OR REPLACE and one for UPDATE by god_id, each called inside its own
 * transaction. The list queries map each cursor row to a God directly. getGodBlessPersons takes
 * more steps: it collects the god ids from its cursor into a LongSparseArray of empty lists, lets
 * the private fetch helper fill those lists from the join table, then builds one
 * GodWithBlessPersons from the first row.
 */
package com.velrito.maroon.monkey.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrito.maroon.monkey.database.BlessPerson;
import com.velrito.maroon.monkey.database.God;
import com.velrito.maroon.monkey.database.GodWithBlessPersons;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GodDao_Impl implements GodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<God> __insertionAdapterOfGod;

  // Used only by updateGods; its WHERE clause matches on the god's current id.
  private final EntityDeletionOrUpdateAdapter<God> __updateAdapterOfGod;

  public GodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGod = new EntityInsertionAdapter<God>(__db) {
      @Override
      public String createQuery() {
        // Unlike the person insert, god_id is bound as given with no nullif, so an id of 0 is
        // stored as 0 and a later insert with the same id replaces that row.
        return "INSERT OR REPLACE INTO `tb_god` (`god_id`,`name`,`type`,`img_url`,`img_url2`,`img_url3`,`des`,`moral`,`sort`,`is_delete`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, God value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getGod_type());
        if (value.getImg_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg_url());
        }
        if (value.getImg_url2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg_url2());
        }
        if (value.getImg_url3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg_url3());
        }
        if (value.getDes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDes());
        }
        if (value.getMoral() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMoral());
        }
        stmt.bindLong(9, value.getSort());
        stmt.bindLong(10, value.is_delete());
      }
    };
    this.__updateAdapterOfGod = new EntityDeletionOrUpdateAdapter<God>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw; inside updateGods that exception
        // skips setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `tb_god` SET `god_id` = ?,`name` = ?,`type` = ?,`img_url` = ?,`img_url2` = ?,`img_url3` = ?,`des` = ?,`moral` = ?,`sort` = ?,`is_delete` = ? WHERE `god_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, God value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getGod_type());
        if (value.getImg_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg_url());
        }
        if (value.getImg_url2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg_url2());
        }
        if (value.getImg_url3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg_url3());
        }
        if (value.getDes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDes());
        }
        if (value.getMoral() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMoral());
        }
        stmt.bindLong(9, value.getSort());
        stmt.bindLong(10, value.is_delete());
        // The eleventh parameter is the WHERE key. Because it is read from the same getId as
        // column 1, this update can change every column except the id itself.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void addGod(final God god) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert discards the row id, unlike addBlessPerson which returns it.
      __insertionAdapterOfGod.insert(god);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateGods(final List<God> gods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per element and returns the summed change count. For
      // example, three gods of which only two ids exist in the table give 2, and an empty list
      // gives 0.
      _total +=__updateAdapterOfGod.handleMultiple(gods);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addGodList(final List<God> gods) {
    __db.beginTransaction();
    try {
      // The real work is the interface's default addGodList. Wrapping it here puts all of its
      // writes into one transaction, so they commit together or not at all.
      GodDao.DefaultImpls.addGodList(this, gods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<God> getAllGods() {
    // No WHERE and no ORDER BY, so every row is returned in whatever order the database yields,
    // including rows with a nonzero is_delete.
    final String _sql = "SELECT * FROM tb_god";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "god_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGodType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url3");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfMoral = CursorUtil.getColumnIndexOrThrow(_cursor, "moral");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final List<God> _result = new ArrayList<God>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final God _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGod_type;
        _tmpGod_type = _cursor.getInt(_cursorIndexOfGodType);
        final String _tmpImg_url;
        _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpImg_url2;
        _tmpImg_url2 = _cursor.getString(_cursorIndexOfImgUrl2);
        final String _tmpImg_url3;
        _tmpImg_url3 = _cursor.getString(_cursorIndexOfImgUrl3);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        final String _tmpMoral;
        _tmpMoral = _cursor.getString(_cursorIndexOfMoral);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpIs_delete;
        _tmpIs_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item = new God(_tmpId,_tmpName,_tmpGod_type,_tmpImg_url,_tmpImg_url2,_tmpImg_url3,_tmpDes,_tmpMoral,_tmpSort,_tmpIs_delete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<God> getGodByType(final int type) {
    // Rows come back in ascending sort order; a type with no rows gives an empty list.
    final String _sql = "SELECT * FROM tb_god WHERE type = ? ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "god_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGodType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url3");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfMoral = CursorUtil.getColumnIndexOrThrow(_cursor, "moral");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final List<God> _result = new ArrayList<God>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final God _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGod_type;
        _tmpGod_type = _cursor.getInt(_cursorIndexOfGodType);
        final String _tmpImg_url;
        _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpImg_url2;
        _tmpImg_url2 = _cursor.getString(_cursorIndexOfImgUrl2);
        final String _tmpImg_url3;
        _tmpImg_url3 = _cursor.getString(_cursorIndexOfImgUrl3);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        final String _tmpMoral;
        _tmpMoral = _cursor.getString(_cursorIndexOfMoral);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final int _tmpIs_delete;
        _tmpIs_delete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item = new God(_tmpId,_tmpName,_tmpGod_type,_tmpImg_url,_tmpImg_url2,_tmpImg_url3,_tmpDes,_tmpMoral,_tmpSort,_tmpIs_delete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GodWithBlessPersons getGodBlessPersons(final long godId) {
    final String _sql = "SELECT * FROM tb_god WHERE god_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, godId);
    __db.assertNotSuspendingTransaction();
    // The god row and its linked persons are read in one transaction, so both queries see the same
    // data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "god_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfGodType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
        final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url2");
        final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url3");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfMoral = CursorUtil.getColumnIndexOrThrow(_cursor, "moral");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
        // Maps each god_id found in the cursor to an initially empty list that the fetch helper
        // later fills; a LongSparseArray keys on primitive longs without boxing.
        final LongSparseArray<ArrayList<BlessPerson>> _collectionBlessPersons = new LongSparseArray<ArrayList<BlessPerson>>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<BlessPerson> _tmpBlessPersonsCollection = _collectionBlessPersons.get(_tmpKey);
          if (_tmpBlessPersonsCollection == null) {
            _tmpBlessPersonsCollection = new ArrayList<BlessPerson>();
            _collectionBlessPersons.put(_tmpKey, _tmpBlessPersonsCollection);
          }
        }
        // Rewinds to before the first row, since the key-collecting loop above left the cursor at
        // the end and the mapping step below reads it again.
        _cursor.moveToPosition(-1);
        // Fills the lists already stored in the map in place. For godId 5 with two relation rows,
        // the map goes from {5: []} to {5: [p1, p2]}.
        __fetchRelationshiptbBlessPersonAscomSzqdMaroonMonkeyDatabaseBlessPerson(_collectionBlessPersons);
        final GodWithBlessPersons _result;
        // Only the first row is mapped. When no god has this id, moveToFirst fails and the method
        // returns null instead of an empty wrapper.
        if(_cursor.moveToFirst()) {
          final God _tmpGod;
          // The God is null only when every one of its columns is NULL; otherwise each column is
          // read, with NULL numbers reading as 0 through getInt or getLong.
          if (! ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGodType) && _cursor.isNull(_cursorIndexOfImgUrl) && _cursor.isNull(_cursorIndexOfImgUrl2) && _cursor.isNull(_cursorIndexOfImgUrl3) && _cursor.isNull(_cursorIndexOfDes) && _cursor.isNull(_cursorIndexOfMoral) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIsDelete)))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpGod_type;
            _tmpGod_type = _cursor.getInt(_cursorIndexOfGodType);
            final String _tmpImg_url;
            _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpImg_url2;
            _tmpImg_url2 = _cursor.getString(_cursorIndexOfImgUrl2);
            final String _tmpImg_url3;
            _tmpImg_url3 = _cursor.getString(_cursorIndexOfImgUrl3);
            final String _tmpDes;
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
            final String _tmpMoral;
            _tmpMoral = _cursor.getString(_cursorIndexOfMoral);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIs_delete;
            _tmpIs_delete = _cursor.getInt(_cursorIndexOfIsDelete);
            _tmpGod = new God(_tmpId,_tmpName,_tmpGod_type,_tmpImg_url,_tmpImg_url2,_tmpImg_url3,_tmpDes,_tmpMoral,_tmpSort,_tmpIs_delete);
          }  else  {
            _tmpGod = null;
          }
          // The list is looked up again by the row's id; a missing entry becomes a fresh empty
          // list, so the wrapper never holds a null person list.
          ArrayList<BlessPerson> _tmpBlessPersonsCollection_1 = _collectionBlessPersons.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpBlessPersonsCollection_1 == null) {
            _tmpBlessPersonsCollection_1 = new ArrayList<BlessPerson>();
          }
          _result = new GodWithBlessPersons(_tmpGod,_tmpBlessPersonsCollection_1);
        } else {
          _result = null;
        }
        // Marked successful only after both reads complete, so an exception in either one still
        // ends the transaction in the finally block without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshiptbBlessPersonAscomSzqdMaroonMonkeyDatabaseBlessPerson(
      final LongSparseArray<ArrayList<BlessPerson>> _map) {
    // With no keys there is nothing to look up, and an empty IN () list is avoided.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT cannot be bound in one statement, so the
    // map is split into chunks of that size and each chunk is passed back into this method. For
    // example, with a limit of 999, 2100 keys go out as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<BlessPerson>> _tmpInnerMap = new LongSparseArray<ArrayList<BlessPerson>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the outer map, so persons added while a chunk
        // is processed land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a new map is started, so no chunk ever exceeds the
        // limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptbBlessPersonAscomSzqdMaroonMonkeyDatabaseBlessPerson(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BlessPerson>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. It is skipped when the key count divides evenly, because
      // the last full chunk has already been sent.
      if(_tmpIndex > 0) {
        __fetchRelationshiptbBlessPersonAscomSzqdMaroonMonkeyDatabaseBlessPerson(_tmpInnerMap);
      }
      // Returns here so that the oversized map itself is never bound as a single query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects each person's columns plus the junction's god_id, so every result row says which god
    // its person belongs to.
    _stringBuilder.append("SELECT `tb_bless_person`.`person_id` AS `person_id`,`tb_bless_person`.`name` AS `name`,`tb_bless_person`.`sex` AS `sex`,`tb_bless_person`.`birth_date` AS `birth_date`,`tb_bless_person`.`birth_date_lunar` AS `birth_date_lunar`,`tb_bless_person`.`show_lunar` AS `show_lunar`,`tb_bless_person`.`birth_hour` AS `birth_hour`,_junction.`god_id` FROM `tb_god_bless_person_relation` AS _junction INNER JOIN `tb_bless_person` ON (_junction.`person_id` = `tb_bless_person`.`person_id`) WHERE _junction.`god_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order, one per placeholder, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // the junction's god_id is the last selected column
      final int _itemKeyIndex = 7;
      // getColumnIndex gives -1 for a column that is absent, and each read below then falls back
      // to null or 0 instead of throwing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "person_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndex(_cursor, "sex");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndex(_cursor, "birth_date");
      final int _cursorIndexOfBirthDateLunar = CursorUtil.getColumnIndex(_cursor, "birth_date_lunar");
      final int _cursorIndexOfShowLunar = CursorUtil.getColumnIndex(_cursor, "show_lunar");
      final int _cursorIndexOfBirthHour = CursorUtil.getColumnIndex(_cursor, "birth_hour");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Index 7 counts from 0, so it is the eighth selected column, after the seven person
        // columns.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<BlessPerson> _tmpRelation = _map.get(_tmpKey);
        // A row whose god_id is not a key in this map is skipped. A person linked to several gods
        // becomes a separate BlessPerson object in each god's list.
        if (_tmpRelation != null) {
          final BlessPerson _item_1;
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpSex;
          if (_cursorIndexOfSex == -1) {
            _tmpSex = 0;
          } else {
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
          }
          final long _tmpBirthDate;
          if (_cursorIndexOfBirthDate == -1) {
            _tmpBirthDate = 0;
          } else {
            _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
          }
          final String _tmpBirthDateLunar;
          if (_cursorIndexOfBirthDateLunar == -1) {
            _tmpBirthDateLunar = null;
          } else {
            _tmpBirthDateLunar = _cursor.getString(_cursorIndexOfBirthDateLunar);
          }
          final int _tmpShowLunar;
          if (_cursorIndexOfShowLunar == -1) {
            _tmpShowLunar = 0;
          } else {
            _tmpShowLunar = _cursor.getInt(_cursorIndexOfShowLunar);
          }
          final int _tmpBirthHour;
          if (_cursorIndexOfBirthHour == -1) {
            _tmpBirthHour = 0;
          } else {
            _tmpBirthHour = _cursor.getInt(_cursorIndexOfBirthHour);
          }
          _item_1 = new BlessPerson(_tmpName,_tmpSex,_tmpBirthDate,_tmpBirthDateLunar,_tmpShowLunar,_tmpBirthHour);
          // The id is set only if person_id was found; otherwise the person keeps whatever id its
          // constructor gives.
          if (_cursorIndexOfId != -1) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
