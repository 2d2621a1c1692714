/*
 * Builds and hands out one lazily created Room database holding the wish, relation, bless-person,
 * god and offering tables, and exposes a DAO for each. The first getInstance call opens the file
 * through the application context and registers the step from schema 1 to 2. It also allows
 * queries on the main thread, so DAO calls elsewhere run synchronously. RelationDao reaches
 * BlessPersonDao through this same shared instance.
 */
package com.velrito.maroon.monkey.database.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.velrito.maroon.monkey.MyApplication
import com.velrito.maroon.monkey.database.BlessPerson
import com.velrito.maroon.monkey.database.God
import com.velrito.maroon.monkey.database.GodBlessPersonRelation
import com.velrito.maroon.monkey.database.Oblation
import com.velrito.maroon.monkey.database.Wish
import com.velrito.maroon.monkey.database.dao.BlessPersonDao
import com.velrito.maroon.monkey.database.dao.GodDao
import com.velrito.maroon.monkey.database.dao.OblationDao
import com.velrito.maroon.monkey.database.dao.RelationDao
import com.velrito.maroon.monkey.database.dao.WishDao

/**
 * 建立数据库。
 * <p>
 */
@Database(
    entities = [
        Wish::class,
        GodBlessPersonRelation::class,
        BlessPerson::class,
        God::class,
        Oblation::class,
    ],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        private const val DB_NAME = "app_database.db"
        /**
         * Null until the first getInstance call, then reused for every later call.
         */
        private var instance: AppDatabase? = null

        fun getInstance(): AppDatabase {
            if (instance == null) {
                // MyApplication must already be set up, since its app context is used to open the
                // database.
                val app = MyApplication.getInstance()
                instance = Room.databaseBuilder(app.getApp(), AppDatabase::class.java, DB_NAME)
                    .addMigrations(MIGRATION_1_to_2)
                    .allowMainThreadQueries()
                    .build()
            }
            return instance as AppDatabase
        }

        private val MIGRATION_1_to_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Version 2 only adds the wish table. The empty-string and zero defaults let the
                // NOT NULL columns accept rows that omit those values. IF NOT EXISTS leaves an
                // existing table untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS tb_wish (wish_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT NOT NULL DEFAULT '', lantern_id INTEGER NOT NULL DEFAULT 0, user_id TEXT NOT NULL DEFAULT '');")
                // This unique index on (lantern_id, user_id) is what lets WishDao.addWish replace
                // an existing wish for the same pair.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_tb_wish_lantern_id_user_id ON tb_wish(lantern_id, user_id);")
            }
        }
    }

    abstract fun wishDao(): WishDao

    abstract fun relationDao(): RelationDao

    abstract fun blessPersonDao(): BlessPersonDao

    abstract fun godDao(): GodDao

    abstract fun oblationDao(): OblationDao
}
