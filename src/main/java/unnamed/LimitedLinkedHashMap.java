/*
 * LinkedHashMap capped at ten entries. When a put brings the size to eleven, the eldest entry is
 * dropped; with accessOrder true, that is the least recently accessed entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LimitedLinkedHashMap extends LinkedHashMap {
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return this.size() > 10;
    }

    public LimitedLinkedHashMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
