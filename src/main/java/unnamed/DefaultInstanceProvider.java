/*
 * Supplies the default protobuf-lite message instance for a type.
 */
package unnamed;

public interface DefaultInstanceProvider {
    androidx.datastore.preferences.protobuf.MessageLite getDefaultInstanceForType();
}
