/*
 * Produces a value on demand from an i7 object, calling one of two static functions depending on
 * the byte given at construction.
 */
package unnamed;

public final class DispatchingSupplier2 implements ValueSupplier {
    public final byte dispatchType;
    public final bo.app.i7 payload;

    public DispatchingSupplier2(bo.app.i7 payload, byte dispatchType) {
        this.dispatchType = dispatchType;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        byte dispatchType = this.dispatchType;
        bo.app.i7 payload = this.payload;

        // Only 0 selects f7.c; any other byte uses i7.b.
        switch (dispatchType) {
            case 0:
                return bo.app.f7.c(payload);

            default:
                return bo.app.i7.b(payload);
        }
    }
}
