/*
 * Orders values by key functions in turn: the first unequal pair of keys decides, later keys only
 * break ties, and an empty array makes every pair equal.
 */
package unnamed;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
    public final OneArgFunction[] comparators;

    public MultiKeyComparator(OneArgFunction[] oneArgFunctions) {
        comparators = oneArgFunctions;
    }

    @Override
    public final int compare(Object val1, Object val2) {
        for (OneArgFunction comparatorFunc : comparators) {
            // compareValues puts a null key before any non-null key.
            int cmp = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) comparatorFunc.invoke(val1), (Comparable) comparatorFunc.invoke(val2));
            if (cmp != 0) return cmp;
        }
        return 0;
    }
}
