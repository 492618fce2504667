/*
 * Builds the Room database for `blog_table`, a cache of entries keyed by title. createOpenHelper
 * supplies a schema-version-1 delegate that creates and drops the table, notifies registered
 * callbacks, and checks the on-disk layout against a column description built in code. That
 * description must follow the CREATE statement exactly, including that pubDate is the only column
 * that may be NULL. blogDao hands out one lazily created DAO behind double-checked locking, and
 * clearAllTables empties the single table.
 */
package com.daltarel.freepik.features.blog.framework.local.room;


import android.content.Context;

import dao.BlogDao;
import dao.BlogDao_Impl;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BlogDatabase_Impl extends BlogDatabase {
    /**
     * This field is volatile so that the lock-free read in blogDao() only ever sees a fully
     * constructed DAO.
     */
    public volatile BlogDao_Impl blogDaoImpl;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // With no shadow tables or views, invalidation is tracked for `blog_table` alone.
        return new InvalidationTracker(this, hashMap, hashMap2, "blog_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version 1 given to the delegate and the two hashes after it are what RoomOpenHelper
        // uses to decide whether the file needs creating, migrating or rejecting.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The primary key is the TEXT title, so two entries with the same title cannot
                // both be stored. pubDate is the only column without NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `blog_table` (`title` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` INTEGER, `author` TEXT NOT NULL, `cover` TEXT NOT NULL, `cacheDate` INTEGER NOT NULL, PRIMARY KEY(`title`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row with id 42 stores the same identity hash that is passed to
                // RoomOpenHelper below. INSERT OR REPLACE overwrites it rather than adding a
                // second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6de4005a4aa710b539ea56eebc24d6a8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the entity table is dropped. room_master_table is left for createAllTables
                // to refresh.
                db.execSQL("DROP TABLE IF EXISTS `blog_table`");
                List<? extends RoomDatabase.Callback> list = BlogDatabase_Impl.this.mCallbacks;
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
                // Each registered callback gets onCreate with the new handle. A null list means
                // none were registered.
                List<? extends RoomDatabase.Callback> list = BlogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before internalInitInvalidationTracker(db) and before the
                // callbacks run, so both already have an open database to work with.
                BlogDatabase_Impl.this.mDatabase = db;
                BlogDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = BlogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before any migration, Room's FTS sync triggers are removed from the file.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The column entries must match the CREATE statement name for name. title alone
                // has primary-key position 1, and every column is marked as coming from the
                // entity.
                HashMap hashMap = new HashMap(6);
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                hashMap.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                // notNull is false here to match the missing NOT NULL on pubDate in
                // createAllTables. Changing either one alone makes validation fail.
                hashMap.put("pubDate", new TableInfo.Column("pubDate", "INTEGER", false, 0, null, 1));
                hashMap.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                hashMap.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
                hashMap.put("cacheDate", new TableInfo.Column("cacheDate", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                // With empty foreign-key and index sets, a foreign key present on disk would make
                // the two descriptions unequal.
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("blog_table", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "blog_table");

                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message names the entity class and prints the expected and found
                // layouts one under the other.
                return new RoomOpenHelper.ValidationResult(false, "blog_table(com.daltarel.freepik.data.local.entities.BlogEntryEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "6de4005a4aa710b539ea56eebc24d6a8", "f0489206ac7213252756f767d13bdaa0");

        Context context = config.context;

        // The two false flags turn off the no-backup directory and data loss on recovery.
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
        // Records BlogDao with an empty list, meaning it needs no type converters.
        hashMap.put(BlogDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public BlogDao blogDao() {
        BlogDao_Impl _dao;
        // The unlocked check lets calls return quickly once the DAO exists. The check repeated
        // under the lock makes sure only one instance is ever assigned.
        if (this.blogDaoImpl != null) {
            return this.blogDaoImpl;
        }
        synchronized (this) {
            if (this.blogDaoImpl == null) {
                this.blogDaoImpl = new BlogDao_Impl(this);
            }
            _dao = this.blogDaoImpl;
        }
        return _dao;
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows of `blog_table`. The false argument says the database has no foreign
        // keys.
        performClear(false, "blog_table");
    }
}
