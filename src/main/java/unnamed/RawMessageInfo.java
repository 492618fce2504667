/*
 * Describes a serialized message's layout through its default instance, an info string and an
 * object table. The constructor decodes a flags integer from the start of the string. isMessageSet
 * and getSyntax then test single bits of those flags, and proto3 is the fallback syntax.
 */
package unnamed;

/** Message info whose leading info-string characters encode the message flags. */
public final class RawMessageInfo implements MessageInfo {
  public final SerializableMessage defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(
      androidx.datastore.preferences.protobuf.n defaultInstance,
      String info,
      Object[] objects) {
    // An empty info string makes the charAt(0) call below throw StringIndexOutOfBoundsException.
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    // Flags are packed 13 bits per char; chars at or above 0xD800 continue the value.
    char first = info.charAt(0);
    if (first < 0xD800) {
      this.flags = first;
    } else {
      int result = first & 0x1FFF;
      int shift = 13;
      int index = 1;
      char c;
      // Example: the chars 0xE001 and then 0x0003 decode to 1 | (3 << 13) = 24577. The final char
      // below 0xD800 supplies the top bits unmasked.
      while ((c = info.charAt(index)) >= 0xD800) {
        result |= (c & 0x1FFF) << shift;
        shift += 13;
        index++;
      }
      this.flags = result | (c << shift);
    }
  }

  @Override
  public final boolean isMessageSet() {
    return (flags & MESSAGE_SET) == MESSAGE_SET;
  }

  @Override
  public final SerializableMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final ProtoSyntax getSyntax() {
    // The proto2 bit takes precedence even when the editions bit is also set, so flags 5 gives
    // PROTO2.
    if ((flags & IS_PROTO2) != 0) {
      return ProtoSyntax.PROTO2;
    }
    if ((flags & IS_EDITION) == IS_EDITION) {
      return ProtoSyntax.EDITIONS;
    }
    return ProtoSyntax.PROTO3;
  }

  static final int IS_PROTO2 = 0x1;
  static final int IS_EDITION = 0x4;
  static final int MESSAGE_SET = 0x2;
}
