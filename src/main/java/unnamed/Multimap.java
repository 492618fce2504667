package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map-like collection that can associate several values with a single key.
 */
public interface Multimap<K, V> {
    boolean isEmpty();
    int size();
    Collection<V> get(K k);
    boolean put(K k, V v);
    /**
     * This takes a key and a value, so it addresses one pairing rather than everything under the
     * key.
     */
    boolean remove(Object key, Object value);
    void clear();
    Set<K> keySet();
    Collection<Map.Entry<K, V>> entries();
    Map<K, Collection<V>> asMap();
    Collection<V> values();
}
