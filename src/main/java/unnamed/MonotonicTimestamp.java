/*
 * Pairs a wall-clock millisecond reading with a System.nanoTime reading. Ordering uses wall time
 * first and nanoTime only to break ties. Differences between two instances use only the nanoTime
 * readings.
 */
package unnamed;

public final class MonotonicTimestamp extends TimedItem {
    public final long nanoTime;
    public final long wallTimeMillis;

    @Override
    public final int compareTo(TimedItem that) {
        if (that instanceof MonotonicTimestamp) {
            final var other = (MonotonicTimestamp) that;
            if (wallTimeMillis != other.wallTimeMillis) {
                return Long.compare(wallTimeMillis, other.wallTimeMillis);
            }
            return Long.compare(nanoTime, other.nanoTime);
        }
        return super.compareTo(that);
    }

    @Override
    public final long timeDifference(TimedItem that) {
        if (that instanceof MonotonicTimestamp) {
            // Only nanoTime readings are subtracted, so the result is in nanoseconds and ignores
            // the wall-clock fields.
            return nanoTime - ((MonotonicTimestamp) that).nanoTime;
        }
        return super.timeDifference(that);
    }

    @Override
    public final long maxWith(TimedItem that) {
        if(that instanceof MonotonicTimestamp) {
            final var other = (MonotonicTimestamp) that;
            // Nanosecond timestamp of the later of the two, measured from the earlier one's wall time
            return compareTo(that) < 0 ? other.nanoTime - nanoTime + getTime() : nanoTime - other.nanoTime + that.getTime();
        }

        return super.maxWith(that);
    }

    public MonotonicTimestamp() {
        this(System.currentTimeMillis() , System.nanoTime());
    }

    public MonotonicTimestamp(long unixTimeMillis, long nanoTime) {
        this.wallTimeMillis = unixTimeMillis;
        this.nanoTime = nanoTime;
    }

    @Override
    public final long getTime() {
        // Converts milliseconds to nanoseconds, so 1500 ms becomes 1,500,000,000.
        return wallTimeMillis * 1000000L;
    }
}
