/*
 * Supplies a value built from the stored exception: kind 0 passes it to bo.app.f7.a, any other
 * kind to bo.app.g.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ExceptionSupplier implements Function0 {
    public final byte kind;
    public final Exception exception;

    public ExceptionSupplier(final Exception exception, final byte kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bo.app.f7.a(this.exception);
            default:
                return bo.app.g.a(this.exception);
        }
    }
}
