/*
 * Timestamp that can produce another Timestamp for a given time in milliseconds.
 */
package unnamed;

public interface TimeAdjustable extends Timestamp {
    Timestamp atTimeMillis(long millis);
}
