/*
 * Builds one of two results from the same tracked item, picked by the variant fixed at
 * construction, and returns the chosen helper's value as is.
 */
package unnamed;

public final class DataProviderSupplier implements Lambda0 {
    // Selects which of the two messages is built
    public final byte variant;
    public final TrackedItem item;

    public DataProviderSupplier(TrackedItem item, byte variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return bo.app.h0.c(this.item);
            default:
                return bo.app.q.b(this.item);
        }
    }
}
