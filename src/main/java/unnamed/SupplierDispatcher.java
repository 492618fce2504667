/*
 * Deferred call into one of four bo.app helpers, each given the same captured t9 config. Types 0,
 * 1 and 2 select the first three helpers, and any other byte selects the last.
 */
package unnamed;

public final class SupplierDispatcher implements NoArgFunction {
    public final byte type;
    public final bo.app.t9 config;

    public SupplierDispatcher(final bo.app.t9 sessionConfig, final byte byte1) {
        type = byte1;
        config = sessionConfig;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return bo.app.h8.b(config);
            case 1:
                return bo.app.i6.a(config);
            case 2:
                return bo.app.r2.c(config);
            default:
                return bo.app.r2.f(config);
        }
    }
}
