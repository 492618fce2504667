/*
 * Adapts a static bo.app.r2 callback to ObjectConsumer: each accepted object is passed, with the
 * stored owner, to the r2.a overload chosen by kind.
 */
package unnamed;

public final class EventForwarder implements ObjectConsumer {
    public final byte kind;
    public final bo.app.r2 owner;

    public EventForwarder(bo.app.r2 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        // Kind 0 casts the argument to pe and any other kind casts it to n6, so a wrongly typed
        // argument throws ClassCastException.
        switch (kind) {
            case 0:
                bo.app.r2.a(owner, (bo.app.pe) p1);
                return;
            default:
                bo.app.r2.a(owner, (bo.app.n6) p1);
                return;
        }
    }
}
