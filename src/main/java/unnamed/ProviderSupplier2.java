/*
 * Returns a value built from the same bo.app.t9 source by one of four static factories chosen by
 * kind: 0 uses c2.c, 1 uses p8.b, 2 uses r2.b and any other kind uses r2.e.
 */
package unnamed;

public final class ProviderSupplier2 implements e55 {
    // Selects which factory builds the returned value.
    public final byte kind;
    public final bo.app.t9 source;

    public ProviderSupplier2(bo.app.t9 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = bo.app.c2.c(this.source);
                break;
            case 1:
                result = bo.app.p8.b(this.source);
                break;
            case 2:
                result = bo.app.r2.b(this.source);
                break;
            // Any kind other than 0, 1 or 2, including a negative byte, lands here.
            default:
                result = bo.app.r2.e(this.source);
                break;
        }
        return result;
    }
}
