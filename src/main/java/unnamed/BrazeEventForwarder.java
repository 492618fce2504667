/*
 * Adapts a one-argument callback to one of two static overloads of a on the owner's class, with
 * the id set at construction choosing which overload runs.
 */
package unnamed;

public final class BrazeEventForwarder implements ValueCallback3 {
    public final byte $id;
    public final bo.app.r2 owner;

    public BrazeEventForwarder(bo.app.r2 owner, byte id) {
        this.$id = id;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 casts the argument to cf and any other id casts it to n6, so an argument of the
        // wrong type throws ClassCastException.
        byte b = this.$id;
        bo.app.r2 owner = this.owner;

        switch (b) {
            case 0:
                bo.app.r2.a(owner, (bo.app.cf) obj);
                break;
            default:
                bo.app.r2.a(owner, (bo.app.n6) obj);
                break;
        }
    }
}
