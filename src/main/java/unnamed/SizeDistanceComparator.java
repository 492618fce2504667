/*
 * Orders Size values by how far SizeUtils.measure of each lies from target, nearest first; with
 * target 100, measures 90 and 120 give distances 10 and 20, so 90 sorts first.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeDistanceComparator implements Comparator {
    public final int target;

    public SizeDistanceComparator(int target) {
        this.target = target;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Size firstSize = (Size) o1, secondSize = (Size) o2;
        int firstDistance = Math.abs(SizeUtils.measure(firstSize) - target);
        int secondDistance = Math.abs(SizeUtils.measure(secondSize) - target);
        return firstDistance - secondDistance;
    }
}
