/*
 * Relays received events to bo.app.j8.a, casting the object to one of six types chosen by kind, so
 * kind decides which overload is called.
 */
package unnamed;

public final class EventDispatcher3 implements EventConsumer {
    // Selects which event type the received object is handed over as.
    public final byte kind;
    public final bo.app.j8 owner;

    public EventDispatcher3(bo.app.j8 j8Var, byte b) {
        this.kind = b;
        this.owner = j8Var;
    }

    @Override
    public final void onEvent(Object obj) {
        byte b = this.kind;
        bo.app.j8 j8Var = this.owner;
        // Kinds 0 to 4 each pick a fixed type and any other kind uses bo.app.hh; an object of
        // another runtime class throws ClassCastException before a is called.
        switch (b) {
            case 0:
                bo.app.j8.a(j8Var, (bo.app.g4) obj);
                return;
            case 1:
                bo.app.j8.a(j8Var, (bo.app.zf) obj);
                return;
            case 2:
                bo.app.j8.a(j8Var, (bo.app.v8) obj);
                return;
            case 3:
                bo.app.j8.a(j8Var, (bo.app.ib) obj);
                return;
            case 4:
                bo.app.j8.a(j8Var, (bo.app.vf) obj);
                return;
            default:
                bo.app.j8.a(j8Var, (bo.app.hh) obj);
                return;
        }
    }
}
