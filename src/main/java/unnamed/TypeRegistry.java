/*
 * Maps value classes to encoders. findEncoder scans the entries in order under the instance lock
 * and returns the first encoder whose registered type is the requested class or one of its
 * supertypes, or null if none matches. Because the first match wins, a supertype registered
 * earlier hides a later entry for its subtype.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeRegistry {
    public final ArrayList entries = new ArrayList();

    public final <Z> Encoder<Z> findEncoder(Class<Z> cls) {
        synchronized (this) {
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                Entry<?> entry = (Entry) entries.get(i);
                if (entry.type.isAssignableFrom(cls)) {
                    //noinspection unchecked
                    return (Encoder<Z>) entry.encoder;
                }
            }
            return null;
        }
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public Entry(Class<T> cls, Encoder<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }
    }
}
