/*
 * Holds a long and a kind so that a later invoke passes the value to one of four static factories:
 * kind 0, 1 or 2 each select one, and any other kind selects the last.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredFactoryInvoker implements Function0 {
    public final byte kind;
    public final long value;

    public DeferredFactoryInvoker(byte b, long j) {
        this.kind = b;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        long j = this.value;
        switch (this.kind) {
            case 0:
                return bo.app.d3.a(j);
            case 1:
                return bo.app.h0.a(j);
            case 2:
                return bo.app.s2.a(j);
            default:
                return bo.app.y6.a(j);
        }
    }
}
