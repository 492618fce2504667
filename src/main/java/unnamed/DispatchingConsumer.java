/*
 * Routes a callback payload to one of the overloaded j8.a handlers, chosen by the byte fixed at
 * construction, casting the payload to the type that handler takes.
 */
package unnamed;

public final class DispatchingConsumer implements ValueCallback3 {
    /**
     * Fixed per instance and read on every accept call to pick the handler.
     */
    public final byte dispatchType;
    public final bo.app.j8 target;

    public DispatchingConsumer(bo.app.j8 target, byte dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    @Override
    public final void accept(Object payload) {
        byte dispatchType = this.dispatchType;
        bo.app.j8 target = this.target;

        // Codes 0 to 4 each pick a specific payload type, and every other byte, such as 5 or -1,
        // falls to the fh overload; a payload that does not match the chosen type fails with
        // ClassCastException.
        switch (dispatchType) {
            case 0:
                bo.app.j8.a(target, (bo.app.cg) payload);
                return;

            case 1:
                bo.app.j8.a(target, (bo.app.sh) payload);
                return;

            case 2:
                bo.app.j8.a(target, (bo.app.zf) payload);
                return;

            case 3:
                bo.app.j8.a(target, (bo.app.uh) payload);
                return;

            case 4:
                bo.app.j8.a(target, (bo.app.ib) payload);
                return;

            default:
                bo.app.j8.a(target, (bo.app.fh) payload);
                return;
        }
    }
}
