/*
 * Orders Comparable values in reverse natural order, as a single shared, serializable instance.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends Ordering implements Serializable {
    private static final long serialVersionUID = 0;
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    /**
     * Returns INSTANCE so that deserialization never creates a second copy of the singleton.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override // unnamed.Ordering
    public final Ordering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override // unnamed.Ordering, java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // A null first argument throws here, even when both arguments are null.
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        // The arguments are swapped. For example, compare(1, 2) returns 2.compareTo(1), which is
        // positive, so 2 sorts before 1. The same reference on both sides returns 0 without
        // calling compareTo.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
