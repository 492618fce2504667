/*
 * Lazily builds one of two log messages about a DataStore key: invoke picks the text by type and
 * passes the key and a prefilled StringBuilder to bo.app.r.a.
 */
package unnamed;

public final class DataStoreMessageSupplier implements e55 {
    public final FeatureFlagKey key;
    public final byte type;

    public DataStoreMessageSupplier(FeatureFlagKey key, byte type) {
        this.type = type;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return bo.app.r.a(this.key, new StringBuilder("Failed to read list from DataStore for key: "));
            // Any type other than 0, not only 1, selects the MAP-type message.
            default:
                return bo.app.r.a(this.key, new StringBuilder("Key ").append(this.key.getName()).append(" is not a MAP type. Cannot write key:"));
        }
    }
}
