/*
 * Mutable holder of settings. Most are boxed values that stay null until assigned, and a few
 * concurrent collections hold shared lists, sets and a map.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SdkConfig {
    /**
     * Boxed types let null stand apart from false, zero or a set value.
     */
    public Boolean B;
    public Boolean C;
    public Boolean D;
    public Boolean E;
    public Boolean F;
    public String G;
    public List<String> H;
    public List<String> I;
    public Boolean J;
    public Boolean K;
    public Boolean L;
    public Boolean M;
    public Boolean N;
    public Boolean O;
    public Boolean P;
    public Boolean Q;
    public Boolean R;
    public Double S;
    public String T;
    public TraceMode U;
    public Boolean V;
    public String W;
    public ScopeOptions.g X;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public Boolean f;
    public Boolean g;
    public Boolean h;
    public Double i;
    public Double j;
    public Double k;
    public ScopeOptions.o l;
    public ScopeOptions.n n;
    public String s;
    public Long t;
    public Long u;
    public Long v;
    public List<String> x;
    public Boolean y;
    public Boolean z;
    /**
     * Collections created here are final and never null, and they allow reads and writes from
     * several threads without outside locking.
     */
    public final ConcurrentHashMap m = new ConcurrentHashMap();
    public final CopyOnWriteArrayList o = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList p = new CopyOnWriteArrayList();
    /**
     * Unlike its neighbours, q starts null and can be replaced, so callers must check it before
     * use.
     */
    public CopyOnWriteArrayList q = null;
    public final CopyOnWriteArrayList r = new CopyOnWriteArrayList();
    public final CopyOnWriteArraySet w = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet A = new CopyOnWriteArraySet();
}
