/*
 * Builds one of two results from the same three long values, picked by the fixed variant. Both
 * helpers receive the values in first, second, third order, and invoke returns their result
 * directly.
 */
package unnamed;

public final class TimeRangeSupplier implements Lambda0 {
    // Selects which of the two messages is built
    public final byte variant;
    public final long first;
    public final long second;
    public final long third;

    public TimeRangeSupplier(long first, long second, long third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return bo.app.jh.a(this.first, this.second, this.third);
            default:
                return bo.app.s2.a(this.first, this.second, this.third);
        }
    }
}
