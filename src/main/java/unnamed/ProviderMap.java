package unnamed;

import java.util.Map;

/**
 * A map keyed by class name: a class is in the map when its name is one of the keys.
 */
public final class ProviderMap<V> {
    public final Map<String, V> map;

    public ProviderMap(Map<String, V> map) {
        this.map = map;
    }

    public boolean containsKey(Class<?> key) {
        return map.containsKey(key.getName());
    }
}
