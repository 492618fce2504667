/*
 * Orders values by asking its comparators in array order and returning the first nonzero result,
 * so later comparators only break ties left by earlier ones. Two values compare as equal only when
 * every comparator reports 0. Equality, hashing and the text form all come from the comparator
 * array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    final Comparator<? super T>[] comparators;

    public CompoundOrdering(KeyComparator keyComparator, KeyComparator keyComparator2) {
        Comparator<? super T>[] comparatorArr = new Comparator[2];
        this.comparators = comparatorArr;
        comparatorArr[0] = keyComparator;
        comparatorArr[1] = keyComparator2;
    }

    @Override // unnamed.Ordering, java.util.Comparator
    public final int compare(T t, T t2) {
        int i = 0;
        while (true) {
            Comparator<? super T>[] comparatorArr = this.comparators;
            // With two comparators, if the first returns 0 and the second returns -1, the loop
            // reaches index 1 and returns -1. If both return 0, it runs past the end and returns
            // 0.
            if (i >= comparatorArr.length) {
                return 0;
            }
            int iCompare = comparatorArr[i].compare(t, t2);
            if (iCompare != 0) {
                return iCompare;
            }
            i++;
        }
    }

    @Override // java.util.Comparator
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundOrdering) {
            return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return ObjectFactory.appendTwoStrings(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
