/*
 * Builds a DataStore log message only when invoke is called, so no string is formatted until then.
 */
package unnamed;

public final class LazyLogMessage implements NoArgFunction {
    public final String key;
    public final Object value;
    public final byte kind;

    public LazyLogMessage(String key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes the value and the key, in that order, to DataStoreMessages. Kind 1 and all
        // other kinds build the text inline, and the default text covers SharedPreferences values
        // that will not be migrated.
        switch (this.kind) {
            case 0: {
                return DataStoreMessages.describe(this.value, this.key);
            }
            case 1: {
                return "Adding/updating key: " + this.key + " with value: " + this.value + " in DataStore.";
            }
            default: {
                return "Triggered action with key:" + this.key + " and value:" + this.value
                        + " from SharedPreferences has an invalid value and will not be migrated to DataStore.";
            }
        }
    }
}
