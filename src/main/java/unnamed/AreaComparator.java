/*
 * Orders android Size objects by pixel area, smallest first, or largest first when built with
 * descending set. Both arguments are cast to Size, so any other type throws ClassCastException.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator {
    public final boolean descending;

    public AreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // Widening to long before multiplying keeps large areas, such as 50000 by 50000, from
        // overflowing int. Signum then reduces the difference to -1, 0 or 1, so negating it cannot
        // overflow.
        long width = (long) size.getWidth() * size.getHeight();
        long width2 = (long) size2.getWidth() * size2.getHeight();
        int lSign = Long.signum(width - width2);
        if (descending) {
            return lSign * (-1);
        }
        return lSign;
    }
}
