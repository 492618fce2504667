/*
 * Supplies default block parser behavior: three flags come from whether this object is an is0 or
 * an sq8, b stores items on the state returned by e, and f, g and h do nothing.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractBlockParser implements fs0 {
    @Override
    public boolean a() {
        return this instanceof is0;
    }

    @Override
    public void b(k9b item) {
        jd8 state = e();
        ArrayList list = state.f;
        // The state's list starts as null, so the first item creates it and later items are
        // appended in order.
        if (list == null) {
            list = new ArrayList<>();
            state.f = list;
        }
        list.add(item);
    }

    @Override
    public boolean c() {
        return this instanceof sq8;
    }

    @Override
    public boolean d(bs0 block) {
        return this instanceof is0;
    }

    @Override
    public void f(kp6 parser) {}

    @Override
    public void g(h9b line) {}

    @Override
    public void h() {}
}
