/*
 * Declares access to a protobuf default instance and an initialization check.
 */
package unnamed;

public interface ProtoMessageOrBuilder {
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
