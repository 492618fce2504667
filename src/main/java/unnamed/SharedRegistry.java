/*
 * Holds a single raw-typed, public static HashSet that any code in the process can read or change.
 */
package unnamed;

import java.util.HashSet;

public final class SharedRegistry {
    public static final HashSet registry = new HashSet<>();
}
