/*
 * Builds the Room database for its single `bg_remover` table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, then hands the
 * result to the open-helper factory taken from the DatabaseConfiguration. On open, the SQLite
 * handle is stored and the invalidation tracker is started before any registered callback runs.
 * Validation compares a column description built in code with what TableInfo reads from the file,
 * so it must change together with the CREATE statement. bgRemoverDao lazily builds one shared DAO
 * using double-checked locking on a volatile field.
 */
package com.daltarel.freepik.features.ai.framework.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.BgRemoverDao;
import dao.BgRemoverDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BgRemoverDataBase_Impl extends BgRemoverDataBase {
    /**
     * Holds the shared DAO. It is volatile so that the unlocked read in bgRemoverDao() sees an
     * object that was fully built inside the synchronized block.
     */
    public volatile BgRemoverDao_Impl bgRemoverDaoImpl;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables and no views to map. The tracker
        // therefore watches only the table named in the last argument.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "bg_remover");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1. The two hash strings passed after the delegate
        // are the identity hash and its legacy form, which RoomOpenHelper checks against the row
        // stored in room_master_table.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns and NOT NULL flags here must match the expected description built in
                // onValidateSchema(), or the check there fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bg_remover` (`resourceId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `originalImage` TEXT NOT NULL, `removedBgImage` TEXT NOT NULL, `removeImageFilePath` TEXT NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
                // room_master_table keeps a single row with id 42. That row holds the identity
                // hash that RoomOpenHelper was given, and INSERT OR REPLACE keeps it to one row if
                // this method runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc70f956c8306408cdef93705f7cdcb0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only `bg_remover` is dropped. room_master_table stays in place, and the IF NOT
                // EXISTS clauses in createAllTables let the tables be rebuilt afterwards.
                db.execSQL("DROP TABLE IF EXISTS `bg_remover`");
                List<? extends RoomDatabase.Callback> list = BgRemoverDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    // registered callbacks take no action here; each one is only null-checked
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Each registered callback gets onCreate with the same handle. When no callbacks
                // were registered the list is null and nothing is notified.
                List<? extends RoomDatabase.Callback> list = BgRemoverDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before internalInitInvalidationTracker(db) runs and before any
                // callback receives it, so both already see it.
                BgRemoverDataBase_Impl.this.mDatabase = db;
                BgRemoverDataBase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = BgRemoverDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This runs before migrations and removes any FTS sync triggers Room left in the
                // file, so migration steps begin with them gone.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected description lists six NOT NULL columns. Only resourceId has
                // primary-key position 1 and the others have 0. The final argument 1 marks each
                // column as coming from the entity definition.
                HashMap hashMap = new HashMap(6);
                hashMap.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1, null, 1));
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap.put("originalImage", new TableInfo.Column("originalImage", "TEXT", true, 0, null, 1));
                hashMap.put("removedBgImage", new TableInfo.Column("removedBgImage", "TEXT", true, 0, null, 1));
                hashMap.put("removeImageFilePath", new TableInfo.Column("removeImageFilePath", "TEXT", true, 0, null, 1));
                hashMap.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1));
                // The foreign-key and index sets are empty, so a foreign key found on disk makes
                // the equals check below fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("bg_remover", hashMap, hashSet, hashSet2);
                // Reads the real column, key and index layout of `bg_remover` from the opened
                // file.
                TableInfo found = TableInfo.read(db, "bg_remover");

                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch the message prints both descriptions. For example, a `uuid` column
                // on disk that allows NULL differs in its notNull flag and ends up here.
                return new RoomOpenHelper.ValidationResult(false, "bg_remover(com.daltarel.freepik.features.ai.framework.local.database.entity.BgRemoverEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "bc70f956c8306408cdef93705f7cdcb0", "963a2d3748396ae5ef29f71d9a159a32");

        Context context = config.context;

        // The two false flags turn off the no-backup directory and data-loss-on-recovery. The
        // database file name comes from config.name.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so an empty list is returned.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Records BgRemoverDao with an empty list, meaning it needs no type converters.
        hashMap.put(BgRemoverDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // performClear deletes the rows of `bg_remover`. The false argument says the database has
        // no foreign keys to handle while clearing.
        performClear(false, "bg_remover");
    }

    @Override
    public BgRemoverDao bgRemoverDao() {
        BgRemoverDao_Impl _dao;
        // The fast path returns without locking. The second null check inside the lock stops two
        // threads that both saw null from each building a DAO.
        if (this.bgRemoverDaoImpl != null) {
            return this.bgRemoverDaoImpl;
        }
        synchronized (this) {
            if (this.bgRemoverDaoImpl == null) {
                this.bgRemoverDaoImpl = new BgRemoverDao_Impl(this);
            }
            _dao = this.bgRemoverDaoImpl;
        }
        return _dao;
    }
}
