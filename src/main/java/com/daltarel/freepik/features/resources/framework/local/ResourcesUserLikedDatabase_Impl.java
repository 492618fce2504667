package com.daltarel.freepik.features.resources.framework.local;

import G1.f_2;
import G1.k_2;
import G1.n_2;
import G1.o_2;

import dao.UserLikedDao;
import dao.UserLikedDao_Impl;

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
   * Volatile so a thread that skips the lock in userLikedDao() sees a fully constructed DAO, not a
   * partly built one.
   */
  public volatile UserLikedDao_Impl _resourcesUserLikedDao;

  @Override
  public final k_2 d() {
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "user_resources_liked_table");
  }

  @Override
  public final L1.c_2 e(final f_2 config) {
    final o_2 _openCallback = new o_2(config, new o_2.a_2(1) {
      @Override
      public void a(final M1.c_2 _db) {
        // The id column is the whole primary key, so each id is stored at most once.
        _db.r("CREATE TABLE IF NOT EXISTS `user_resources_liked_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed below; change both together whenever
        // the table schema changes.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c3238eb2a1f6adbb44908caa02eea36')");
      }

      @Override
      public void b(final M1.c_2 _db) {
        // Drops only the liked table, which deletes all stored likes.
        _db.r("DROP TABLE IF EXISTS `user_resources_liked_table`");
        final List<? extends n_2.b_2> _callbacks = ResourcesUserLikedDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final n_2.b_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void c(final M1.c_2 _db) {
        final List<? extends n_2.b_2> _callbacks = ResourcesUserLikedDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final n_2.b_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void d(final M1.c_2 _db) {
        ResourcesUserLikedDatabase_Impl.this.a = _db;
        ResourcesUserLikedDatabase_Impl.this.k(_db);
        final List<? extends n_2.b_2> _callbacks = ResourcesUserLikedDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final n_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void e(final M1.c_2 _db) {
        I1.b_2.a(_db);
      }

      @Override
      public o_2.b_2 f(final M1.c_2 _db) {
        final HashMap<String, I1.c_2.a_2> _columnsUserResourcesLiked = new HashMap<String, I1.c_2.a_2>(1);
        _columnsUserResourcesLiked.put("id", new I1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
        final HashSet _foreignKeysUserResourcesLiked = new HashSet(0);
        final HashSet _indicesUserResourcesLiked = new HashSet(0);
        final I1.c_2 _infoUserResourcesLiked = new I1.c_2("user_resources_liked_table", _columnsUserResourcesLiked, _foreignKeysUserResourcesLiked, _indicesUserResourcesLiked);
        final I1.c_2 _existingUserResourcesLiked = I1.c_2.a(_db, "user_resources_liked_table");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // lists both the expected and the found table.
        if (! _infoUserResourcesLiked.equals(_existingUserResourcesLiked)) {
          return new o_2.b_2("user_resources_liked_table(com.daltarel.freepik.data.local.entities.UserResourceLikedEntity).\n"
                  + " Expected:\n" + _infoUserResourcesLiked + "\n"
                  + " Found:\n" + _existingUserResourcesLiked, false);
        }
        return new o_2.b_2(null, true);
      }
    }, "2c3238eb2a1f6adbb44908caa02eea36", "e80e8a63d8896eb5aa8032b8bc53ab9d");
    final L1.c_2.b_2 _sqliteConfig = new L1.c_2.b_2(config.a, config.b, _openCallback, false, false);
    final L1.c_2 _helper = config.c.b(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f(final LinkedHashMap _typeConverters) {
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public final Set<Class<Object>> h() {
    final HashSet<Class<Object>> _requiredAutoMigrationSpecs = new HashSet<Class<Object>>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with no type converters, since its only column is a plain INTEGER.
    _typeConvertersMap.put(UserLikedDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final UserLikedDao userLikedDao() {
    if (_resourcesUserLikedDao != null) {
      return _resourcesUserLikedDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads create only one DAO instance.
        if(_resourcesUserLikedDao == null) {
          _resourcesUserLikedDao = new UserLikedDao_Impl(this);
        }
        return _resourcesUserLikedDao;
      }
    }
  }
}
