/*
 * Forwards each accepted value, together with the stored handler, to one of the two static b9.a
 * overloads: kind 0 casts the value to be, and any other kind casts it to g4.
 */
package unnamed;

public final class BrazeEventHandlerAdapter implements ValueCallback3 {

    public final byte kind;
    public final bo.app.b9 handler;

    public BrazeEventHandlerAdapter(bo.app.b9 brazeEventHandler, byte b) {
        this.kind = b;
        this.handler = brazeEventHandler;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                bo.app.b9.a(handler, (bo.app.be) o);
                break;
            default:
                bo.app.b9.a(handler, (bo.app.g4) o);
                break;
        }
    }
}
