/*
 * Looks up the protobuf ExtensionRegistry class by name once, at class load, and leaves the field
 * null when the class is absent.
 */
package unnamed;

public final class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls = null;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
        }
        extensionRegistryClass = cls;
    }
}
