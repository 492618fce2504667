/*
 * Holds one raw-typed ConcurrentHashMap shared process-wide through a static field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class RegistryCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
