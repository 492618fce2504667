/*
 * Calls one of two static helpers on bo.app.d3 with the stored target when invoked; mode 0 returns
 * the result of d3.d, and every other mode returns the result of d3.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier4 implements Function0 {
    public final byte mode;
    public final bo.app.d3 target;

    public SwitchSupplier4(bo.app.d3 d3, byte b) {
        this.mode = b;
        this.target = d3;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        byte b = this.mode;
        bo.app.d3 d3 = this.target;
        switch (b) {
            case 0:
                return bo.app.d3.d(d3);
            default:
                return bo.app.d3.a(d3);
        }
    }
}
