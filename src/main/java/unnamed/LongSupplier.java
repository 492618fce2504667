/*
 * A Function0 that passes a captured long to one of two static functions. Kind 0 selects the
 * first, and every other kind selects the second. The value is fixed at construction and read on
 * each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LongSupplier implements Function0 {

    public final byte kind;

    public final long value;

    public LongSupplier(byte b, long j) {
        this.kind = b;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bo.app.kh.a(this.value);
            default:
                return bo.app.r2.b(this.value);
        }
    }
}
