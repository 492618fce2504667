/*
 * Declares a comparison of two CharRange values and accessors for bounds and size.
 */
package unnamed;

import kotlin.ranges.CharRange;

public interface RangeComparator {
    int compare(CharRange first, CharRange second);

    char getUpperBound();

    int getSize();

    char getLowerBound();
}
