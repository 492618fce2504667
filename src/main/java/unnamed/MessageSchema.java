package unnamed;

import java.io.IOException;

/**
 * A common interface for message serialization and deserialization.
 */
public interface MessageSchema<T> {
  /** Returns whether the message represented by this object is initialized or not. */
  boolean isInitialized(T message);

  /** Returns a new instance of the message type that this schema represents. */
  T newInstance();

  /** Checks whether two messages are equivalent. */
  boolean equalsMessage(
      androidx.datastore.preferences.protobuf.n message,
      androidx.datastore.preferences.protobuf.n other);

  /**
   * Serialized size of the message.
   */
  int getSerializedSize(androidx.datastore.preferences.protobuf.a message);

  /**
   * Also computes a serialized size, but for a different message type than getSerializedSize; the
   * two are not interchangeable.
   */
  int computeSerializedSize(androidx.datastore.preferences.protobuf.n message);

  /**
   * Reads data from the reader and merges it into the message.
   *
   * @param message the message being built.
   * @param reader the reader that contains the data to be merged into the message.
   * @param extensionRegistry the extension registry
   */
  void parseFrom(
      Object message,
      androidx.datastore.preferences.protobuf.f reader,
      androidx.datastore.preferences.protobuf.i extensionRegistry)
      throws IOException;

  /** Merges the data from {@code other} into {@code message}. */
  void mergeFrom(T message, T other);

  /** Makes this message immutable. */
  void makeImmutable(T message);

  /** Writes the given message into the writer. */
  void writeTo(T message, androidx.datastore.preferences.protobuf.i0 writer) throws IOException;
}
