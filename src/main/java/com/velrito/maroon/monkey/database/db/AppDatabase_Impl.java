/*
 * Builds and opens the app's SQLite database through Room. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, checks and opens the five tables, and returns the helper made by
 * the configured factory. CREATE_TABLES and TABLES are shared by table creation, dropping,
 * clearing and invalidation tracking, so the two lists must stay in step. Each DAO accessor builds
 * its implementation on the first call, passing in this database, and returns the same instance
 * after that. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.velrito.maroon.monkey.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velrito.maroon.monkey.database.dao.BlessPersonDao;
import com.velrito.maroon.monkey.database.dao.BlessPersonDao_Impl;
import com.velrito.maroon.monkey.database.dao.GodDao;
import com.velrito.maroon.monkey.database.dao.GodDao_Impl;
import com.velrito.maroon.monkey.database.dao.OblationDao;
import com.velrito.maroon.monkey.database.dao.OblationDao_Impl;
import com.velrito.maroon.monkey.database.dao.RelationDao;
import com.velrito.maroon.monkey.database.dao.RelationDao_Impl;
import com.velrito.maroon.monkey.database.dao.WishDao;
import com.velrito.maroon.monkey.database.dao.WishDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the form Room's processor generates, for the schema the
 * DAO implementations use. tb_wish is created exactly as MIGRATION_1_to_2 creates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into the master table when the tables are created, and handed to RoomOpenHelper with
  // the delegate, which uses it to tell whether an existing file was made for this schema; it has
  // to change whenever the schema changes.
  private static final String IDENTITY_HASH = "8c121d41788285208f77353d4f36c072";

  // Run in this order by createAllTables. The unique index lets tb_wish hold at most one row for
  // each pair of lantern_id and user_id. The DEFAULT clauses of tb_wish must match the default
  // values given in onValidateSchema, or the check fails. None of these tables declares a foreign
  // key.
  private static final String[] CREATE_TABLES = {
    "CREATE TABLE IF NOT EXISTS tb_wish (wish_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL DEFAULT '', lantern_id INTEGER NOT NULL DEFAULT 0, user_id TEXT NOT NULL DEFAULT '')",
    "CREATE UNIQUE INDEX IF NOT EXISTS index_tb_wish_lantern_id_user_id ON tb_wish(lantern_id, user_id)",
    "CREATE TABLE IF NOT EXISTS `tb_god_bless_person_relation` (`god_id` INTEGER NOT NULL, `person_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`god_id`, `person_id`))",
    "CREATE TABLE IF NOT EXISTS `tb_bless_person` (`person_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sex` INTEGER NOT NULL, `birth_date` INTEGER NOT NULL, `birth_date_lunar` TEXT, `show_lunar` INTEGER NOT NULL, `birth_hour` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `tb_god` (`god_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `img_url` TEXT, `img_url2` TEXT, `img_url3` TEXT, `des` TEXT, `moral` TEXT, `sort` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, PRIMARY KEY(`god_id`))",
    "CREATE TABLE IF NOT EXISTS `tb_oblation` (`oblation_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `duration` INTEGER NOT NULL, `price` TEXT, `merits` INTEGER NOT NULL, `moral` TEXT, `img_url` TEXT, `img_url2` TEXT, `img_url3` TEXT, `sort` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, PRIMARY KEY(`oblation_id`))"
  };

  // Every table name, used by dropAllTables, clearAllTables and the invalidation tracker. A table
  // added to CREATE_TABLES but not here would be neither dropped, cleared nor tracked.
  private static final String[] TABLES = {"tb_wish", "tb_god_bless_person_relation", "tb_bless_person", "tb_god", "tb_oblation"};

  // The five DAO fields start as null and are each filled once by their accessor; volatile lets
  // the unlocked first check see a fully built instance that another thread made.
  private volatile WishDao _wishDao;

  private volatile RelationDao _relationDao;

  private volatile BlessPersonDao _blessPersonDao;

  private volatile GodDao _godDao;

  private volatile OblationDao _oblationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 2 is the schema version. RoomOpenHelper calls back into this delegate to
    // create a new file, drop the tables, run migrations and check the schema of an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates every table and the index, then the master table and its identity hash row, so a
        // fresh file is marked as made for this schema.
        for (String _sql : CREATE_TABLES) {
          _db.execSQL(_sql);
        }
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops each table by name with IF EXISTS, so a table that is already gone does no harm;
        // any registered callbacks are then told that the migration destroyed the data.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist and only forwards to the registered callbacks, if there are
        // any.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept and the invalidation tracker is set up before any callback's
        // onOpen runs, so callbacks can already query the database and observe changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs; none of these tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, because with no FTS tables there are no triggers to restore after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout of every table. Each column gives its name, type, NOT NULL
        // flag, position in the primary key (counted from 1, with 0 meaning not part of the key)
        // and default value; for example, tb_wish content is TEXT, NOT NULL, not in the key, with
        // default ''.
        final HashMap<String, TableInfo.Column> _columnsTbWish = new HashMap<String, TableInfo.Column>(4);
        _columnsTbWish.put("wish_id", column("wish_id", "INTEGER", true, 1, null));
        _columnsTbWish.put("content", column("content", "TEXT", true, 0, "''"));
        _columnsTbWish.put("lantern_id", column("lantern_id", "INTEGER", true, 0, "0"));
        _columnsTbWish.put("user_id", column("user_id", "TEXT", true, 0, "''"));
        // The expected index carries a name, a uniqueness flag and an ordered column list, so its
        // name and column order must match the CREATE INDEX statement in CREATE_TABLES.
        final HashSet<TableInfo.Index> _indicesTbWish = new HashSet<TableInfo.Index>(1);
        _indicesTbWish.add(new TableInfo.Index("index_tb_wish_lantern_id_user_id", true, Arrays.asList("lantern_id", "user_id")));
        final HashMap<String, TableInfo.Column> _columnsTbGodBlessPersonRelation = new HashMap<String, TableInfo.Column>(3);
        // god_id is key position 1 and person_id is position 2, matching PRIMARY KEY(god_id,
        // person_id), so each pair is unique while either value may repeat on its own.
        _columnsTbGodBlessPersonRelation.put("god_id", column("god_id", "INTEGER", true, 1, null));
        _columnsTbGodBlessPersonRelation.put("person_id", column("person_id", "INTEGER", true, 2, null));
        _columnsTbGodBlessPersonRelation.put("create_time", column("create_time", "INTEGER", true, 0, null));
        final HashMap<String, TableInfo.Column> _columnsTbBlessPerson = new HashMap<String, TableInfo.Column>(7);
        _columnsTbBlessPerson.put("person_id", column("person_id", "INTEGER", true, 1, null));
        _columnsTbBlessPerson.put("name", column("name", "TEXT", false, 0, null));
        _columnsTbBlessPerson.put("sex", column("sex", "INTEGER", true, 0, null));
        _columnsTbBlessPerson.put("birth_date", column("birth_date", "INTEGER", true, 0, null));
        _columnsTbBlessPerson.put("birth_date_lunar", column("birth_date_lunar", "TEXT", false, 0, null));
        _columnsTbBlessPerson.put("show_lunar", column("show_lunar", "INTEGER", true, 0, null));
        _columnsTbBlessPerson.put("birth_hour", column("birth_hour", "INTEGER", true, 0, null));
        final HashMap<String, TableInfo.Column> _columnsTbGod = new HashMap<String, TableInfo.Column>(10);
        _columnsTbGod.put("god_id", column("god_id", "INTEGER", true, 1, null));
        _columnsTbGod.put("name", column("name", "TEXT", false, 0, null));
        _columnsTbGod.put("type", column("type", "INTEGER", true, 0, null));
        _columnsTbGod.put("img_url", column("img_url", "TEXT", false, 0, null));
        _columnsTbGod.put("img_url2", column("img_url2", "TEXT", false, 0, null));
        _columnsTbGod.put("img_url3", column("img_url3", "TEXT", false, 0, null));
        _columnsTbGod.put("des", column("des", "TEXT", false, 0, null));
        _columnsTbGod.put("moral", column("moral", "TEXT", false, 0, null));
        _columnsTbGod.put("sort", column("sort", "INTEGER", true, 0, null));
        _columnsTbGod.put("is_delete", column("is_delete", "INTEGER", true, 0, null));
        final HashMap<String, TableInfo.Column> _columnsTbOblation = new HashMap<String, TableInfo.Column>(12);
        _columnsTbOblation.put("oblation_id", column("oblation_id", "INTEGER", true, 1, null));
        _columnsTbOblation.put("type", column("type", "INTEGER", true, 0, null));
        _columnsTbOblation.put("name", column("name", "TEXT", false, 0, null));
        _columnsTbOblation.put("duration", column("duration", "INTEGER", true, 0, null));
        _columnsTbOblation.put("price", column("price", "TEXT", false, 0, null));
        _columnsTbOblation.put("merits", column("merits", "INTEGER", true, 0, null));
        _columnsTbOblation.put("moral", column("moral", "TEXT", false, 0, null));
        _columnsTbOblation.put("img_url", column("img_url", "TEXT", false, 0, null));
        _columnsTbOblation.put("img_url2", column("img_url2", "TEXT", false, 0, null));
        _columnsTbOblation.put("img_url3", column("img_url3", "TEXT", false, 0, null));
        _columnsTbOblation.put("sort", column("sort", "INTEGER", true, 0, null));
        _columnsTbOblation.put("is_delete", column("is_delete", "INTEGER", true, 0, null));
        final TableInfo[] _expected = {
          new TableInfo("tb_wish", _columnsTbWish, new HashSet<TableInfo.ForeignKey>(0), _indicesTbWish),
          new TableInfo("tb_god_bless_person_relation", _columnsTbGodBlessPersonRelation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)),
          new TableInfo("tb_bless_person", _columnsTbBlessPerson, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)),
          new TableInfo("tb_god", _columnsTbGod, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)),
          new TableInfo("tb_oblation", _columnsTbOblation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0))
        };
        // Reads each table's actual layout from the file and stops at the first difference,
        // returning a failed result whose message shows both the expected and the found layout.
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(_db, _info.name);
          if (! _info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _info.name + "(com.velrito.maroon.monkey.database).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // The database file name comes from the configuration. The factory builds a helper that calls
    // the RoomOpenHelper callback when the file is created, opened or migrated.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Every expected column is marked as made from an entity, which is the form in which Room
  // compares default values with the ones it reads from the file.
  private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue) {
    return new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches only the tables in
    // TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread, since it writes to and then compacts the whole file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction, so either every table is emptied or, if one fails,
      // none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // VACUUM, which SQLite refuses to run inside a transaction, runs only when no outer
      // transaction is still open. Both steps run even if a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WishDao wishDao() {
    // Double-checked lazy creation: later calls are served by this unlocked read, and the same
    // pattern is used by the four accessors below.
    if (_wishDao != null) {
      return _wishDao;
    }
    synchronized (this) {
      // Checked again under the lock, because another thread may have built the DAO between the
      // first read and taking the lock; without this, two instances could be made.
      if (_wishDao == null) {
        // The DAO is given this database, so it works on the same open file and the same
        // transaction state.
        _wishDao = new WishDao_Impl(this);
      }
      return _wishDao;
    }
  }

  @Override
  public RelationDao relationDao() {
    if (_relationDao != null) {
      return _relationDao;
    }
    synchronized (this) {
      if (_relationDao == null) {
        _relationDao = new RelationDao_Impl(this);
      }
      return _relationDao;
    }
  }

  @Override
  public BlessPersonDao blessPersonDao() {
    if (_blessPersonDao != null) {
      return _blessPersonDao;
    }
    synchronized (this) {
      if (_blessPersonDao == null) {
        _blessPersonDao = new BlessPersonDao_Impl(this);
      }
      return _blessPersonDao;
    }
  }

  @Override
  public GodDao godDao() {
    if (_godDao != null) {
      return _godDao;
    }
    synchronized (this) {
      if (_godDao == null) {
        _godDao = new GodDao_Impl(this);
      }
      return _godDao;
    }
  }

  @Override
  public OblationDao oblationDao() {
    if (_oblationDao != null) {
      return _oblationDao;
    }
    synchronized (this) {
      if (_oblationDao == null) {
        _oblationDao = new OblationDao_Impl(this);
      }
      return _oblationDao;
    }
  }
}
