/*
 * Function0 that captures a bo.app.v2 target and a kind byte. invoke() returns bo.app.v2.c(target)
 * for kind 0 and bo.app.v2.b(target) for any other value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchSupplier3 implements Function0 {
    public SwitchSupplier3(bo.app.v2 target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        bo.app.v2 target = this.target;
        switch (i) {
            case 0:
                return bo.app.v2.c(target);
            default:
                return bo.app.v2.b(target);
        }
    }

    public final byte kind;
    public final bo.app.v2 target;
}
