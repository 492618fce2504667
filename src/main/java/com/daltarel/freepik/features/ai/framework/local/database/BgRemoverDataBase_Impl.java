package com.daltarel.freepik.features.ai.framework.local.database;

import G1.f_2;
import G1.k_2;
import G1.n_2;
import G1.o_2;

import android.content.Context;

import bgremover.BgRemoverDao;
import bgremover.BgRemoverDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BgRemoverDataBase_Impl extends BgRemoverDataBase {
    /**
     * Volatile because the DAO getter reads this field without holding the lock; another thread
     * then sees either null or a fully built instance.
     */
    public volatile BgRemoverDao_Impl bgRemoverDaoImpl;

    @Override
    public k_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new k_2(this, hashMap, hashMap2, "bg_remover");
    }

    @Override
    public L1.c_2 e(f_2 config) {
        o_2 openCallback = new o_2(config, new o_2.a_2(1) {
            @Override
            public void a(M1.c_2 db) {
                // The columns and NOT NULL flags here must match the expected description built in
                // f(), or the check there fails.
                db.r("CREATE TABLE IF NOT EXISTS `bg_remover` (`resourceId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `originalImage` TEXT NOT NULL, `removedBgImage` TEXT NOT NULL, `removeImageFilePath` TEXT NOT NULL, `updatedTime` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed to the constructor below; change
                // both together whenever the table definition changes.
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc70f956c8306408cdef93705f7cdcb0')");
            }

            @Override
            public void b(M1.c_2 db) {
                // Dropping the table discards every stored row; nothing copies it first.
                db.r("DROP TABLE IF EXISTS `bg_remover`");
                List<n_2.b_2> list = BgRemoverDataBase_Impl.this.g;
                if (list != null) {
                    // registered callbacks take no action here; each one is only null-checked
                    Iterator<n_2.b_2> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            }

            @Override
            public void c(M1.c_2 db) {
                List<n_2.b_2> list = BgRemoverDataBase_Impl.this.g;
                if (list != null) {
                    // registered callbacks take no action here; each one is only null-checked
                    Iterator<n_2.b_2> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            }

            @Override
            public void d(M1.c_2 db) {
                // The handle is stored before k(db) runs and before any callback receives it, so
                // both already see it.
                BgRemoverDataBase_Impl.this.a = db;
                BgRemoverDataBase_Impl.this.k(db);
                List<n_2.b_2> list = BgRemoverDataBase_Impl.this.g;
                if (list != null) {
                    Iterator<n_2.b_2> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().a(db);
                    }
                }
            }

            @Override
            public void e(M1.c_2 db) {
                I1.b_2.a(db);
            }

            @Override
            public o_2.b_2 f(M1.c_2 db) {
                HashMap hashMap = new HashMap(6);
                // The first argument follows the PRIMARY KEY order in the CREATE statement: 1 for
                // resourceId, 0 for every other column; the last flag mirrors NOT NULL.
                hashMap.put("resourceId", new I1.c_2.a_2(1, 1, "resourceId", "INTEGER", null, true));
                hashMap.put("uuid", new I1.c_2.a_2(0, 1, "uuid", "TEXT", null, true));
                hashMap.put("originalImage", new I1.c_2.a_2(0, 1, "originalImage", "TEXT", null, true));
                hashMap.put("removedBgImage", new I1.c_2.a_2(0, 1, "removedBgImage", "TEXT", null, true));
                hashMap.put("removeImageFilePath", new I1.c_2.a_2(0, 1, "removeImageFilePath", "TEXT", null, true));
                hashMap.put("updatedTime", new I1.c_2.a_2(0, 1, "updatedTime", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                I1.c_2 expected = new I1.c_2("bg_remover", hashMap, hashSet, hashSet2);
                I1.c_2 found = I1.c_2.a(db, "bg_remover");

                // On any difference in columns, types or nullability, the result carries false
                // plus both descriptions for the error text.
                if (expected.equals(found)) {
                    return new o_2.b_2(null, true);
                }
                return new o_2.b_2("bg_remover(com.daltarel.freepik.features.ai.framework.local.database.entity.BgRemoverEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }, "bc70f956c8306408cdef93705f7cdcb0", "963a2d3748396ae5ef29f71d9a159a32");

        Context context = config.a;

        L1.c_2.b_2 configuration = new L1.c_2.b_2(context, config.b, openCallback, false, false);
        return config.c.b(configuration);
    }

    @Override
    public List f(LinkedHashMap autoMigrationSpecs) {
        // No migrations are supplied, so the result is always a new empty list.
        return new ArrayList();
    }

    @Override
    public Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list.
        hashMap.put(BgRemoverDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public BgRemoverDao bgRemoverDao() {
        BgRemoverDao_Impl _dao;
        // Fast path without the lock once the DAO exists.
        if (this.bgRemoverDaoImpl != null) {
            return this.bgRemoverDaoImpl;
        }
        synchronized (this) {
            // Rechecked under the lock so two racing callers still create only one instance.
            if (this.bgRemoverDaoImpl == null) {
                this.bgRemoverDaoImpl = new BgRemoverDao_Impl(this);
            }
            _dao = this.bgRemoverDaoImpl;
        }
        return _dao;
    }
}
