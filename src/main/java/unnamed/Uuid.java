/*
 * Wraps a string id that is either passed in or generated on first read. Equality, hashing,
 * toString and JSON output all go through getValue, so an instance built without a value gets its
 * id fixed on first use.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class Uuid implements JsonSerializable {
    public static final Uuid NIL = new Uuid("00000000-0000-0000-0000-000000000000".replace("-", "").substring(0, 16));
    /**
     * Volatile, so the unsynchronized first check in getValue sees a value written by another
     * thread inside the lock.
     */
    public volatile String value;

    public static final class Deserializer implements JsonDeserializer {
        @Override
        public final Object deserialize(JsonStreamReader jsonStreamReader, SerializationLogger serializationLogger) throws Exception {
            // A null from nextString fails the constructor's non-null check.
            return new Uuid(jsonStreamReader.nextString());
        }
    }

    public Uuid(String str) {
        Objects.requireNonNull(str, "value is required");
        this.value = str;
    }

    public Uuid() {
    }

    // Lazily generates a random 16-character id on first access.
    public final String getValue() {
        if (this.value == null) {
            // Checked again under the lock, so only one thread generates and concurrent first
            // reads agree on a single value.
            synchronized (this) {
                if (this.value == null) {
                    io.sentry.util.m random = io.sentry.util.p.a();
                    byte[] bArr = new byte[8];
                    random.b(bArr);
                    // Byte 6 keeps its low four bits and gets 0x40 set, e.g. 0xAB becomes 0x4B, so
                    // its high nibble is always 4.
                    bArr[6] = (byte) (bArr[6] & 15);
                    bArr[6] = (byte) (bArr[6] | 64);
                    long j = 0;
                    for (int i = 0; i < 8; i++) {
                        // Packs the eight bytes big-endian into one long; masking with 255 stops
                        // negative bytes from sign-extending.
                        j = (j << 8) | ((long) (bArr[i] & 255));
                    }
                    char[] cArr = new char[16];
                    io.sentry.util.t.a(cArr, j);
                    this.value = new String(cArr);
                }
            }
        }
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Uuid.class != obj.getClass()) {
            return false;
        }
        // Either side's id is generated here if missing, so two instances built without values
        // compare by their separately drawn ids.
        return getValue().equals(((Uuid) obj).getValue());
    }

    @Override
    public final int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public final void serialize(JsonWriterBase jsonWriterBase, SerializationLogger iLogger) throws IOException {
        String value = getValue();
        ((JsonValueWriter) jsonWriterBase).writeString(value);
    }

    @Override
    public final String toString() {
        return getValue();
    }
}
