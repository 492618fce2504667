/*
 * Presents three scopes of type d as one. Writes go to the scope chosen by scopeType. Single-value
 * reads check current, then isolation, then global, and return the first non-null result. Entry
 * listings and serialization use a new d into which global, isolation and current are merged with
 * n, in that order. b, n and s cannot be used on this combined view.
 */
package unnamed;

import io.sentry.protocol.a;
import io.sentry.protocol.c;
import io.sentry.protocol.c0;
import io.sentry.protocol.d;
import io.sentry.protocol.f;
import io.sentry.protocol.h;
import io.sentry.protocol.k;
import io.sentry.protocol.o;
import io.sentry.protocol.q;
import io.sentry.protocol.w;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

public final class ScopedContexts extends d {
    public final d globalScope;
    public final d isolationScope;
    public final d currentScope;
    /**
     * Selects which scope receives writes and the m and o calls.
     */
    public final ScopeType scopeType;

    public ScopedContexts(d globalScope, d isolationScope, d currentScope, ScopeType scopeType) {
        this.globalScope = globalScope;
        this.isolationScope = isolationScope;
        this.currentScope = currentScope;
        this.scopeType = scopeType;
    }

    /**
     * A value outside the three cases falls to currentScope. A null scopeType makes the enum
     * switch throw NullPointerException.
     */
    public d activeScope() {
        switch (scopeType) {
            case GLOBAL: return globalScope;
            case ISOLATION: return isolationScope;
            case CURRENT: return currentScope;
            default: return currentScope;
        }
    }

    /**
     * Builds a new object on every call, so c, l and serialize each repeat the three-way merge.
     */
    public d mergedScope() {
        d merged = new d();
        merged.n(globalScope);
        merged.n(isolationScope);
        merged.n(currentScope);
        return merged;
    }

    // mutations go to the active scope; b, n and s are not supported
    @Override public void a() { activeScope().a(); }
    /**
     * throw null raises NullPointerException, so these three methods always fail on this class.
     */
    @Override public boolean b(Object key) { throw null; }
    @Override public void n(d scope) { throw null; }
    @Override public void s(h trace) { throw null; }

    @Override public void p(a context) { activeScope().p(context); }
    @Override public void q(c breadcrumb) { activeScope().q(breadcrumb); }
    @Override public void r(f user) { activeScope().r(user); }
    @Override public void t(k request) { activeScope().t(request); }
    @Override public void u(o response) { activeScope().u(response); }
    @Override public void v(q session) { activeScope().v(session); }
    @Override public void w(w app) { activeScope().w(app); }
    @Override public void x(c0 gpu) { activeScope().x(gpu); }
    @Override public void y(ExtraMap extra) { activeScope().y(extra); }

    // delegate reads with precedence: current > isolation > global
    @Override public h g() { h value = currentScope.g(); if (value != null) return value; value = isolationScope.g(); return value != null ? value : globalScope.g(); }
    @Override public a e() { a value = currentScope.e(); if (value != null) return value; value = isolationScope.e(); return value != null ? value : globalScope.e(); }
    @Override public f f() { f value = currentScope.f(); if (value != null) return value; value = isolationScope.f(); return value != null ? value : globalScope.f(); }
    @Override public q i() { q value = currentScope.i(); if (value != null) return value; value = isolationScope.i(); return value != null ? value : globalScope.i(); }
    @Override public o h() { o value = currentScope.h(); if (value != null) return value; value = isolationScope.h(); return value != null ? value : globalScope.h(); }
    @Override public w j() { w value = currentScope.j(); if (value != null) return value; value = isolationScope.j(); return value != null ? value : globalScope.j(); }
    @Override public ExtraMap k() { ExtraMap value = currentScope.k(); if (value != null) return value; value = isolationScope.k(); return value != null ? value : globalScope.k(); }

    // lookup with the same precedence
    @Override public Object d(Object key) {
        // Null from current and isolation falls through; global's result is returned even when it
        // is null.
        Object obj = currentScope.d(key);
        if (obj != null) return obj;
        obj = isolationScope.d(key);
        if (obj != null) return obj;
        return globalScope.d(key);
    }

    /**
     * Unlike d, m and o consult only the active scope, not all three.
     */
    @Override public Object m(Object key, String dynamicName) { return activeScope().m(key, dynamicName); }
    /**
     * Reads the a_4 field of the freshly merged scope, so entries from all three scopes appear.
     */
    @Override public Set<Map.Entry<String, Object>> c() { return mergedScope().a_4.entrySet(); }
    @Override public Enumeration<String> l() { return mergedScope().a_4.keys(); }
    @Override public Object o(String name) { return activeScope().o(name); }

    @Override
    public void serialize(JsonWriterBase writer, SerializationLogger logger) throws IOException {
        // Writes the merged copy rather than the active scope alone.
        mergedScope().serialize(writer, logger);
    }
}
