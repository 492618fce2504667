/*
 * Defers one of two static calls on a stored t9 value: selector 0 calls r2.b with it, and any
 * other selector calls r2.f; the result is returned unchanged.
 */
package unnamed;

public final class ValueSupplier2 implements NoArgFunction {

    public final byte type;
    public final bo.app.t9 value;

    public ValueSupplier2(final bo.app.t9 t9, final byte type) {
        this.type = type;
        this.value = t9;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        bo.app.t9 source = this.value;
        switch(type) {
            case 0:
                return bo.app.r2.b(source);
            default:
                return bo.app.r2.f(source);
        }
    }
}
