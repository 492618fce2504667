/*
 * Captures a target, a long and an int, and on invoke passes all three to one of two static
 * helpers. Kind 0 calls b9.a with the target cast to b9, and any other kind calls y7.a with it
 * cast to ke.
 */
package unnamed;

import app.data.b9;
import app.data.ke;
import app.data.y7;
import kotlin.jvm.functions.Function0;

public final class DeferredFactory implements Function0 {
    public final byte kind;
    public final Object target;
    public final long longArg;
    public final int intArg;

    public DeferredFactory(Object target, long longArg, int intArg, byte kind) {
        this.kind = kind;
        this.target = target;
        this.longArg = longArg;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke() {
        long value = this.longArg;
        int count = this.intArg;
        Object obj = this.target;
        // The target must match the type its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return b9.a((b9) obj, value, count);
            default:
                return y7.a((ke) obj, value, count);
        }
    }
}
