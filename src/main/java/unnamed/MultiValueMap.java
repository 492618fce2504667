/*
 * Narrows BaseMultiMap so that a key lookup returns a List of values.
 */
package unnamed;

import java.util.List;

public interface MultiValueMap<K, V> extends BaseMultiMap<K, V> {

    List<V> get(K key);

}
