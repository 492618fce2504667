/*
 * Immutable pair of start and end times, with no ordering check.
 */
package unnamed;

public final class LongPair {
    public final long endTime;
    public final long startTime;

    public LongPair(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
