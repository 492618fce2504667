/*
 * Deferred call that hands the stored source to one of two static methods when invoked. Byte 0
 * calls bf.a, any other byte calls y2.b, and the result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredProviderThunk implements Function0 {
    public final byte switching_field;
    public final bo.app.na source;

    public DeferredProviderThunk(bo.app.na source, byte b) {
        this.switching_field = b;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte b = this.switching_field;
        bo.app.na source = this.source;
        switch (b) {
            case 0:
                return bo.app.bf.a(source);
            default:
                return bo.app.y2.b(source);
        }
    }
}
