/*
 * Singleton comparator that orders Comparable values from largest to smallest by calling compareTo
 * on the second argument with the first. Deserializing it through readResolve yields INSTANCE
 * again.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalReverseOrdering extends Ordering implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final NaturalReverseOrdering INSTANCE = new NaturalReverseOrdering();

    public NaturalReverseOrdering() {
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Comparable comparable = (Comparable) o;
        Comparable comparable2 = (Comparable) o1;
        // A null first argument fails here with NullPointerException. compare(1, 2) evaluates
        // 2.compareTo(1), which is positive, so 1 sorts after 2.
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        return comparable2.compareTo(comparable);
    }

    // Reversing this ordering gives the natural ordering.
    @Override
    public final Ordering a() {
        return NaturalOrder.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
