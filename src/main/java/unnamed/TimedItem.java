/*
 * Orders items by their getTime value and offers helpers for the signed difference between two
 * times and for the later of two times.
 */
package unnamed;

public abstract class TimedItem implements Comparable<TimedItem>
{
    @Override
    public int compareTo(final TimedItem timedItem) {
        return Long.compare(this.getTime(), timedItem.getTime());
    }
    
    public abstract long getTime();
    
    public long timeDifference(final TimedItem timedItem) {
        // Uses plain subtraction, so the result is negative when the other item is later, and it
        // can overflow for extreme values.
        return this.getTime() - timedItem.getTime();
    }
    
    public long maxWith(final TimedItem timedItem) {
        // A null argument, or one that is not later than this item, returns this item's time. On a
        // tie the two times are equal anyway.
        if (timedItem != null && this.compareTo(timedItem) < 0) {
            return timedItem.getTime();
        }
        return this.getTime();
    }
}
