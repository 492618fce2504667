/*
 * Defers one of three helper calls, each taking two objects and a long time value. The kind byte
 * picks the helper and decides how first and second are cast, so kind and field types must be set
 * together. The three-argument constructor fixes kind 0.
 */
package unnamed;

public final class DeferredCall2 implements NoArgFunction {
    public final byte kind;
    public final Object first;
    public final long time;
    public final Object second;

    public DeferredCall2(bo.app.ke first, bo.app.le second, long time) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.time = time;
    }

    public DeferredCall2(byte kind, long time, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.time = time;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case (byte) 0:
                return bo.app.ke.a((bo.app.ke) this.first, (bo.app.le) this.second, this.time);
            case (byte) 1:
                // Kind 1 expects second to hold a boxed Long and first a TimestampedItem.
                return bo.app.q.a((TimestampedItem) this.first, this.time, (Long) this.second);
            default:
                return bo.app.x4.a((bo.app.ke) this.first, this.time, (bo.app.ke) this.second);
        }
    }
}
