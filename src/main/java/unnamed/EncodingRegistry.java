/*
 * Registry of message codecs keyed by encoding name, each flagged enabled or not. A registry is
 * built by chaining: each constructor call copies a source registry and adds or replaces one
 * codec. The static block builds DEFAULT by adding a gzip codec as enabled and then the identity
 * codec as disabled, so only gzip is enabled. Alongside the map, each registry precomputes the
 * comma-joined enabled names as US-ASCII bytes.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the registered message encodings and whether each one is enabled.
 */
public final class EncodingRegistry {

  public static final StringJoiner COMMA_JOINER = new StringJoiner(String.valueOf(','));

  public static final EncodingRegistry DEFAULT;

  public final Map<String, EncodingEntry> entries;

  static {
    EncodingRegistry empty = new EncodingRegistry();
    EncodingRegistry gzipSupported =
        new EncodingRegistry(new MessageCodec.Gzip(), true, empty);
    EncodingRegistry withIdentity =
        new EncodingRegistry(MessageCodec.Identity.NONE, false, gzipSupported);
    DEFAULT = withIdentity;
  }

  /** Comma-separated names of the enabled encodings, as US-ASCII bytes. */
  public final byte[] encodedBytes;

  /**
   * The empty registry has no entries and zero-length encoded bytes; it serves as the base of
   * chaining.
   */
  public EncodingRegistry() {
    entries = new LinkedHashMap<>(0);
    encodedBytes = new byte[0];
  }

  /**
   * Constructs a registry with the entries of {@code source} plus {@code encoding}, replacing any
   * entry of the same name, and records whether it is enabled.
   */
  public EncodingRegistry(MessageCodec encoding, boolean isEnabled,
      EncodingRegistry source) {
    String encodingName = encoding.getMessageEncoding();
    // Names are joined with commas, so a comma inside a name could not be told apart from a
    // separator.
    ValidationHelpers.requireArgumentValue(!encodingName.contains(","),
        "Comma is currently not allowed in message encoding");
    // The capacity is the source count plus one, or exactly the source count when the name already
    // exists and will be replaced.
    int size = source.entries.size() + (source.entries.containsKey(encoding.getMessageEncoding()) ? 0 : 1);
    Map<String, EncodingEntry> newEntries = new LinkedHashMap<>(size);
    // Other entries keep their source order and the new one is put last, so a replaced codec moves
    // to the end: source [a, b] plus a gives [b, a].
    for (EncodingEntry entry : source.entries.values()) {
      String entryEncodingName = entry.encoding.getMessageEncoding();
      if (!entryEncodingName.equals(encodingName)) {
        newEntries.put(entryEncodingName,
            new EncodingEntry(entry.encoding, entry.enabled));
      }
    }
    newEntries.put(encodingName, new EncodingEntry(encoding, isEnabled));
    this.entries = Collections.unmodifiableMap(newEntries);

    // Collecting into a HashSet means the joined list follows hash iteration order, not entry
    // order.
    Set<String> enabledEntries = new HashSet<>(entries.size());
    for (Map.Entry<String, EncodingEntry> entry : entries.entrySet()) {
      if (entry.getValue().enabled) {
        enabledEntries.add(entry.getKey());
      }
    }
    Collection<String> enabledNames = Collections.unmodifiableSet(enabledEntries);
    this.encodedBytes =
        COMMA_JOINER
            .join(enabledNames)
            .getBytes(Charset.forName("US-ASCII"));
  }

  public static final class EncodingEntry {

    public final MessageCodec encoding;

    public final boolean enabled;

    public EncodingEntry(MessageCodec encoding, boolean enabled) {
      this.encoding = encoding;
      this.enabled = enabled;
    }
  }
}
