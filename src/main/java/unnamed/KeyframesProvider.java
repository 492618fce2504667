/*
 * Passes the list to its superclass; d wraps the inherited b_4 in a new fj4.
 */
package unnamed;

import java.util.List;

public final class KeyframesProvider extends q2 {

    public KeyframesProvider(List list) {
        super(list);
    }

    @Override
    public final fj4 d() {
        return new fj4((List) this.b_4);
    }
}
