/*
 * Gives read-only sets value equality, where two sets are equal when their sizes match and this
 * set contains every element of the other.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractIntSet extends ReadOnlyCollection implements Set {
    public static final int EMPTY_HASH = 0;
    public transient ElementListView backingMap;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof Set) {
            if (other == this) {
                return true;
            }

            if (other instanceof Set) {
                Set otherSet = (Set) other;
                // An exception from checking the other set's elements means they cannot match, so
                // the method returns false instead of letting the exception propagate.
                try {
                    return size() == otherSet.size() && containsAll(otherSet);
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            }
        }

        return false;
    }

    public void reset() {
    }
}
