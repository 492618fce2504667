/*
 * Declares the `tracking` table, whose rows are keyed by the pair of userId and actionId and hold
 * integer weight and count columns, together with a lazily built TrackingDao. e(config) wraps an
 * anonymous delegate in an o_2. The delegate carries the table's CREATE and DROP statements and
 * loops over the callbacks in g. It also builds a column description that is compared with one
 * read back from db, and a mismatch returns a message containing both. The delegate's d(db) stores
 * db in field a and passes it to k before the callbacks receive it. sessionTrackingDao uses
 * double-checked locking on a volatile field.
 */
package com.daltarel.freepik.features.profile.framework.local.database;

import G1.f_2;
import G1.k_2;
import G1.n_2;
import G1.o_2;

import android.content.Context;

import dao.TrackingDao;
import dao.TrackingDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionTrackingDataBase_Impl extends SessionTrackingDataBase {
    /**
     * This field is volatile so that the unsynchronized read in sessionTrackingDao() sees only a
     * DAO that is fully built.
     */
    public volatile TrackingDao_Impl trackingDaoImpl;

    @Override
    public k_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // k_2 is built from this database, two empty maps and the single table name "tracking".
        return new k_2(this, hashMap, hashMap2, "tracking");
    }

    @Override
    public L1.c_2 e(f_2 config) {
        o_2 openCallback = new o_2(config, new o_2.a_2(1) {
            @Override
            public void a(M1.c_2 db) {
                // The composite primary key allows only one row per (userId, actionId) pair, so a
                // second row for the same user and action conflicts. All four columns are NOT
                // NULL.
                db.r("CREATE TABLE IF NOT EXISTS `tracking` (`userId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`userId`, `actionId`))");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 carries the same hash string that is passed to o_2 right
                // after the delegate.
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36f4030c7a0dbcb564f5c86baae1f930')");
            }

            @Override
            public void b(M1.c_2 db) {
                // Only `tracking` is dropped here. room_master_table is left in place.
                db.r("DROP TABLE IF EXISTS `tracking`");
                List<n_2.b_2> list = SessionTrackingDataBase_Impl.this.g;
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
                List<n_2.b_2> list = SessionTrackingDataBase_Impl.this.g;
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
                // Field a is set before k(db) runs and before any callback is called, so code
                // reached from either finds the handle already stored.
                SessionTrackingDataBase_Impl.this.a = db;
                SessionTrackingDataBase_Impl.this.k(db);
                List<n_2.b_2> list = SessionTrackingDataBase_Impl.this.g;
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
                HashMap hashMap = new HashMap(4);
                // The keys of this map must be the same four column names as in the CREATE
                // statement above. Adding a column to only one of the two makes the equals check
                // below fail.
                hashMap.put("userId", new I1.c_2.a_2(1, 1, "userId", "INTEGER", null, true));
                hashMap.put("actionId", new I1.c_2.a_2(2, 1, "actionId", "INTEGER", null, true));
                hashMap.put("weight", new I1.c_2.a_2(0, 1, "weight", "INTEGER", null, true));
                hashMap.put("count", new I1.c_2.a_2(0, 1, "count", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                I1.c_2 expected = new I1.c_2("tracking", hashMap, hashSet, hashSet2);
                // The found description is read from db for the `tracking` table, and equals alone
                // decides which result is returned.
                I1.c_2 found = I1.c_2.a(db, "tracking");

                if (expected.equals(found)) {
                    return new o_2.b_2(null, true);
                }
                // The message names the entity class and prints the expected layout and then the
                // found one.
                return new o_2.b_2("tracking(com.daltarel.freepik.features.profile.framework.local.database.entity.UserTrackingEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }, "36f4030c7a0dbcb564f5c86baae1f930", "a2bad47c4d28d13c0e3c5a45a7f13f77");

        Context context = config.a;

        L1.c_2.b_2 configuration = new L1.c_2.b_2(context, config.b, openCallback, false, false);
        // The context, config.b, the o_2 and two false flags go into the configuration, and
        // config.c builds the returned object from it.
        return config.c.b(configuration);
    }

    @Override
    public List f(LinkedHashMap autoMigrationSpecs) {
        // The returned list is always empty.
        return new ArrayList();
    }

    @Override
    public Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // TrackingDao is recorded with an empty list.
        hashMap.put(TrackingDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public TrackingDao sessionTrackingDao() {
        TrackingDao_Impl _dao;
        // The check outside the lock returns an existing DAO without locking. The repeated check
        // under the lock keeps two threads from each assigning a new one.
        if (this.trackingDaoImpl != null) {
            return this.trackingDaoImpl;
        }
        synchronized (this) {
            if (this.trackingDaoImpl == null) {
                this.trackingDaoImpl = new TrackingDao_Impl(this);
            }
            _dao = this.trackingDaoImpl;
        }
        return _dao;
    }
}
