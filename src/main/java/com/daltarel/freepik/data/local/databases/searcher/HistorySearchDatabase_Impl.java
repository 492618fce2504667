/*
 * Defines the SQLite store for saved search queries on top of Room's RoomDatabase.
 * createOpenHelper supplies a delegate that creates, drops, validates and opens
 * history_search_table, then passes the resulting RoomOpenHelper as the callback to the helper
 * factory from the configuration. The invalidation tracker watches that same table, and
 * getSearchDao lazily builds one shared DAO bound to this database. No auto migrations, migration
 * specs or type converters are declared.
 */
package com.daltarel.freepik.data.local.databases.searcher;

import dbutil.DatabaseUtil;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.HistorySearchDao;
import dao.HistorySearchDao_Impl;
import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomDatabase;
import room.RoomOpenHelper;
import migration.Migration;
import schema.TableInfo;
import sqlite.SupportSQLiteOpenHelper;
import framework.SupportSQLiteDatabase;
import migrationspec.AutoMigrationSpec;

public final class HistorySearchDatabase_Impl extends HistorySearchDatabase {

    /**
     * Volatile, so the unlocked first read in getSearchDao sees a DAO that another thread fully
     * published while holding the lock.
     */
    public volatile HistorySearchDao_Impl historySearchDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning there are no shadow tables and no view mappings, so
        // history_search_table is the only name the tracker reports on.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "history_search_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // query_searched is the primary key, so each query text can occupy at most one
                // row, and storing the same text again collides with the existing row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `history_search_table` (`query_searched` TEXT NOT NULL, `creation_time_milli` INTEGER NOT NULL, PRIMARY KEY(`query_searched`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 combined with INSERT OR REPLACE keeps a single row whose hash
                // equals the first hash string given to RoomOpenHelper.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba838e1e6a1743dc41937b7234f6f863')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the app table is dropped here. The room_master_table row is overwritten
                // when createAllTables runs again.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `history_search_table`");
                List list = ((RoomDatabase) HistorySearchDatabase_Impl.this).mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Only null-checks each registered callback
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase) HistorySearchDatabase_Impl.this).mCallbacks.get(i10).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = ((RoomDatabase) HistorySearchDatabase_Impl.this).mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Only null-checks each registered callback
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase) HistorySearchDatabase_Impl.this).mCallbacks.get(i10).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                ((RoomDatabase) HistorySearchDatabase_Impl.this).mDatabase = supportSQLiteDatabase;
                HistorySearchDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = ((RoomDatabase) HistorySearchDatabase_Impl.this).mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase) HistorySearchDatabase_Impl.this).mCallbacks.get(i10).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // This is the only pre-migration step, and onPostMigrate does nothing after
                // migration.
                DatabaseUtil.prepare(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(2);
                hashMap.put("query_searched", new TableInfo.Column(1, 1, "query_searched", "TEXT", null, true));
                hashMap.put("creation_time_milli", new TableInfo.Column(0, 1, "creation_time_milli", "INTEGER", null, true));
                TableInfo tableInfo = new TableInfo("history_search_table", hashMap, new HashSet(0), new HashSet(0));
                // The expected column layout is compared with the layout read from the live
                // database. The comparison also covers foreign keys and indices, which are both
                // expected to be empty here.
                TableInfo existingTableInfo = TableInfo.read(supportSQLiteDatabase, "history_search_table");
                if (tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(null, true);
                }
                // On any difference, the result is marked invalid and carries the expected and
                // found layouts side by side so the mismatch can be reported.
                return new RoomOpenHelper.ValidationResult("history_search_table(com.daltarel.freepik.data.local.entities.HistorySearchQueryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo, false);
            }
        }, "ba838e1e6a1743dc41937b7234f6f863", "5bef19c21e03058dd9ff25eaedecd64d");
        Context context = databaseConfiguration.context;
        // A null name makes the SupportSQLiteOpenHelper open an in-memory database instead of a
        // file.
        String name = databaseConfiguration.name;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> createAutoMigrations(LinkedHashMap linkedHashMap) {
        // An empty list means no automatic migrations exist beyond schema version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO is registered with an empty list because it requires no type converters.
        map.put(HistorySearchDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final HistorySearchDao getSearchDao() {
        HistorySearchDao_Impl historySearchDao_Impl;
        // This fast path skips locking once the DAO exists.
        if (this.historySearchDao != null) {
            return this.historySearchDao;
        }
        synchronized (this) {
            // The check is repeated under the lock so that two threads racing on the first call
            // still create only one DAO.
            if (this.historySearchDao == null) {
                this.historySearchDao = new HistorySearchDao_Impl(this);
            }
            historySearchDao_Impl = this.historySearchDao;
        }
        return historySearchDao_Impl;
    }
}
