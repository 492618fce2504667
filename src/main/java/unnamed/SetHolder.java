/*
 * Holds one raw-typed HashSet in a static field, shared process-wide by every caller.
 */
package unnamed;

import java.util.HashSet;

public final class SetHolder {
    public static final HashSet sharedSet = new HashSet();
}
