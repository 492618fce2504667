/*
 * Passes each accepted value, together with the stored target, to the static bo.app.h0.a. Mode 0
 * casts the value to bo.app.k0 and any other mode casts it to bo.app.g4, which selects between the
 * two overloads.
 */
package unnamed;

public final class ResultForwarder implements ValueCallback3 {
    public final byte mode;
    public final bo.app.h0 target;

    public ResultForwarder(bo.app.h0 h0, byte b) {
        this.mode = b;
        this.target = h0;
    }

    @Override // unnamed.ValueCallback3
    public final void accept(Object obj) {
        byte b = this.mode;
        bo.app.h0 h0 = this.target;
        switch (b) {
            case 0:
                bo.app.h0.a(h0, (bo.app.k0) obj);
                return;
            default:
                bo.app.h0.a(h0, (bo.app.g4) obj);
                return;
        }
    }
}
