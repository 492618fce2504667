package com.daltarel.freepik.features.blog.framework.local.room;

import G1.f_2;
import G1.k_2;
import G1.n_2;
import G1.o_2;

import android.content.Context;

import blog.BlogDao;
import blog.BlogDao_Impl;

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
     * Volatile because the getter's first read happens outside the lock; without it a thread could
     * see a partly built DAO.
     */
    public volatile BlogDao_Impl blogDaoImpl;

    @Override
    public k_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new k_2(this, hashMap, hashMap2, "blog_table");
    }

    @Override
    public L1.c_2 e(f_2 config) {
        o_2 openCallback = new o_2(config, new o_2.a_2(1) {
            @Override
            public void a(M1.c_2 db) {
                // Rows are keyed by title alone, so two entries sharing a title cannot both be
                // stored.
                db.r("CREATE TABLE IF NOT EXISTS `blog_table` (`title` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` INTEGER, `author` TEXT NOT NULL, `cover` TEXT NOT NULL, `cacheDate` INTEGER NOT NULL, PRIMARY KEY(`title`))");
                db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keep this hash identical to the first string passed to the constructor below;
                // both change together with the table definition.
                db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6de4005a4aa710b539ea56eebc24d6a8')");
            }

            @Override
            public void b(M1.c_2 db) {
                // Dropping the table loses all cached entries.
                db.r("DROP TABLE IF EXISTS `blog_table`");
                List<n_2.b_2> list = BlogDatabase_Impl.this.g;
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
                List<n_2.b_2> list = BlogDatabase_Impl.this.g;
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
                // The handle is stored before k(db) and before the callbacks run, so each already
                // sees it.
                BlogDatabase_Impl.this.a = db;
                BlogDatabase_Impl.this.k(db);
                List<n_2.b_2> list = BlogDatabase_Impl.this.g;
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
                // title is the sole key column, so it alone gets 1 as its first argument; the
                // others get 0.
                hashMap.put("title", new I1.c_2.a_2(1, 1, "title", "TEXT", null, true));
                hashMap.put("link", new I1.c_2.a_2(0, 1, "link", "TEXT", null, true));
                // pubDate is the only nullable column, so its last flag is false; every NOT NULL
                // column passes true.
                hashMap.put("pubDate", new I1.c_2.a_2(0, 1, "pubDate", "INTEGER", null, false));
                hashMap.put("author", new I1.c_2.a_2(0, 1, "author", "TEXT", null, true));
                hashMap.put("cover", new I1.c_2.a_2(0, 1, "cover", "TEXT", null, true));
                hashMap.put("cacheDate", new I1.c_2.a_2(0, 1, "cacheDate", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                I1.c_2 expected = new I1.c_2("blog_table", hashMap, hashSet, hashSet2);
                I1.c_2 found = I1.c_2.a(db, "blog_table");

                // Any mismatch yields false together with the expected and found descriptions.
                if (expected.equals(found)) {
                    return new o_2.b_2(null, true);
                }
                return new o_2.b_2("blog_table(com.daltarel.freepik.data.local.entities.BlogEntryEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }, "6de4005a4aa710b539ea56eebc24d6a8", "f0489206ac7213252756f767d13bdaa0");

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
        hashMap.put(BlogDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public BlogDao blogDao() {
        BlogDao_Impl _dao;
        // Lock-free read once the DAO has been created.
        if (this.blogDaoImpl != null) {
            return this.blogDaoImpl;
        }
        synchronized (this) {
            // Checked again inside the lock so that concurrent first calls share one instance.
            if (this.blogDaoImpl == null) {
                this.blogDaoImpl = new BlogDao_Impl(this);
            }
            _dao = this.blogDaoImpl;
        }
        return _dao;
    }
}
