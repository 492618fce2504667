/*
 * Implements a Room database over one table, user_resources_liked_table, whose only column is an
 * integer primary key named id. createOpenHelper builds a RoomOpenHelper delegate at schema
 * version 1. That delegate creates the table and the room_master_table row, checks the live schema
 * against the expected one, and hands the opened database to the parent class and its invalidation
 * tracker. userLikedDao builds a single UserLikedDao_Impl lazily and caches it. Each lifecycle
 * step reads the registered callbacks from the parent class and runs them after its own work.
 */
package com.daltarel.freepik.features.resources.framework.local;


import likes.UserLikedDao;
import likes.UserLikedDao_Impl;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourcesUserLikedDatabase_Impl extends ResourcesUserLikedDatabase {
  /**
   * Volatile so that the unlocked null check in userLikedDao sees an instance that is fully set up
   * inside the synchronized block.
   */
  public volatile UserLikedDao_Impl _resourcesUserLikedDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the liked table is
    // watched for changes.
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_resources_liked_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate declares schema version 1, and getAutoMigrations below adds no migrations for
    // moving a stored database from any other version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_resources_liked_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps the identity hash in a row with a fixed id, so a later open can
        // compare it with the first hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c3238eb2a1f6adbb44908caa02eea36')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_resources_liked_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = ResourcesUserLikedDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = ResourcesUserLikedDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Storing the database and starting the invalidation tracker before the user callbacks run
        // lets those callbacks query and observe tables.
        ResourcesUserLikedDatabase_Impl.this.mDatabase = _db;
        ResourcesUserLikedDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = ResourcesUserLikedDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The expected column is named id, has type INTEGER, is not null, and sits at position 1
        // of the primary key with no default value.
        final HashMap<String, TableInfo.Column> _columnsUserResourcesLiked = new HashMap<String, TableInfo.Column>(1);
        _columnsUserResourcesLiked.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysUserResourcesLiked = new HashSet(0);
        final HashSet _indicesUserResourcesLiked = new HashSet(0);
        final TableInfo _infoUserResourcesLiked = new TableInfo("user_resources_liked_table", _columnsUserResourcesLiked, _foreignKeysUserResourcesLiked, _indicesUserResourcesLiked);
        final TableInfo _existingUserResourcesLiked = TableInfo.read(_db, "user_resources_liked_table");
        // Any difference in columns, foreign keys or indices fails validation. If id were stored
        // as TEXT, for example, the column entries would differ and the message would print both
        // the expected and the found descriptions.
        if (! _infoUserResourcesLiked.equals(_existingUserResourcesLiked)) {
          return new RoomOpenHelper.ValidationResult(false, "user_resources_liked_table(com.daltarel.freepik.data.local.entities.UserResourceLikedEntity).\n"
                  + " Expected:\n" + _infoUserResourcesLiked + "\n"
                  + " Found:\n" + _existingUserResourcesLiked);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2c3238eb2a1f6adbb44908caa02eea36", "e80e8a63d8896eb5aa8032b8bc53ab9d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _typeConverters) {
    // No auto-migrations are declared, so the list stays empty and the map argument is never read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is recorded with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(UserLikedDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final UserLikedDao userLikedDao() {
    // The fast path returns without locking once the DAO exists. The second check inside the lock
    // stops two threads that both saw null from creating two instances.
    if (_resourcesUserLikedDao != null) {
      return _resourcesUserLikedDao;
    } else {
      synchronized(this) {
        if(_resourcesUserLikedDao == null) {
          _resourcesUserLikedDao = new UserLikedDao_Impl(this);
        }
        return _resourcesUserLikedDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Clears only the liked table; false matches the empty foreign-key set that onValidateSchema
    // expects for it.
    performClear(false, "user_resources_liked_table");
  }
}
