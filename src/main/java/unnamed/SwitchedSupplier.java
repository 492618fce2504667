/*
 * A no-argument function that passes the captured bo.app.i7 source to one of five static calls
 * chosen by kind. Kinds 0 to 3 use bo.app.f7, and any other value uses bo.app.i7.a.
 */
package unnamed;

public final class SwitchedSupplier implements e55 {
    public final byte kind;
    public final bo.app.i7 source;

    public SwitchedSupplier(bo.app.i7 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return bo.app.f7.e(source);
            case 1:
                return bo.app.f7.h(source);
            case 2:
                return bo.app.f7.d(source);
            case 3:
                return bo.app.f7.a(source);
            default:
                return bo.app.i7.a(source);
        }
    }
}
