/*
 * Consumes events for the owner and uses kind to choose how to cast the value. Kinds 0, 2 and 3
 * and the default pass a typed event to the matching static overload, and kind 1 passes a
 * Throwable with a null second argument.
 */
package unnamed;

public final class TaggedConsumer implements EventConsumer {
    public final byte kind;
    public final bo.app.j8 owner;

    public TaggedConsumer(bo.app.j8 j8Var, byte b) {
        this.kind = b;
        this.owner = j8Var;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                bo.app.j8.a(this.owner, (bo.app.cg) obj);
                return;
            case 1:
                bo.app.j8.a(this.owner, null, (Throwable) obj);
                return;
            case 2:
                bo.app.j8.a(this.owner, (bo.app.i0) obj);
                return;
            case 3:
                bo.app.j8.a(this.owner, (bo.app.e) obj);
                return;
            default:
                bo.app.j8.a(this.owner, (bo.app.fh) obj);
                return;
        }
    }
}
