/*
 * Deferred task whose mode byte picks one of two actions over the captured owner, value and
 * timestamp.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredTaskRunner implements e55 {
    public final byte $mode;
    public final long $triggeredTimestamp;
    public final Object $triggeredUserId;
    public final Object this$0;

    public DeferredTaskRunner(byte b, long j, Object obj, Object obj2) {
        this.$mode = b;
        this.this$0 = obj;
        this.$triggeredUserId = obj2;
        this.$triggeredTimestamp = j;
    }

    @Override
    public final Object invoke() {
        byte b = this.$mode;
        long j = this.$triggeredTimestamp;
        Object obj = this.$triggeredUserId;
        Object obj2 = this.this$0;
        switch (b) {
            // Mode 0 casts the owner to bw0 and the value to String, and passes the string to a
            // field of the owner's e() result. It then calls bw0.k with a supplier, a lambda
            // carrying the timestamp, and 14.
            case 0:
                bw0 owner = (bw0) obj2;
                String str = (String) obj;
                ((bo.app.ci) owner.e()).t.a(str);
                bw0.k(owner, new ConstantSupplier((byte) 16), new DispatchingLambda2(owner, j, (byte) 1), 14);
                return Unit.INSTANCE;
            // Any mode other than 0 returns ke.a applied to the owner, value and timestamp.
            default:
                return bo.app.ke.a((bo.app.ke) obj2, (bo.app.le) obj, j);
        }
    }
}
