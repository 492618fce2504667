/*
 * Reads the holder's current value on each call and returns it cast according to mode: mode 0 as
 * Boolean, and any other mode as PackedLong.
 */
package unnamed;

public final class StateValueSupplier implements NoArgFunction {
    public final byte mode;

    public final ValueHolder source;

    public StateValueSupplier(final ValueHolder source, final byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                final Boolean b = (Boolean)this.source.getValue();
                // Unboxing makes a null value throw NullPointerException instead of returning
                // null.
                b.booleanValue();
                return b;
            }
            default: {
                final PackedLong packed = (PackedLong)this.source.getValue();
                return packed;
            }
        }
    }
}
