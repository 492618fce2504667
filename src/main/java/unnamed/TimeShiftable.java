/*
 * TimedData that can return a TimedData offset by a given long amount.
 */
package unnamed;

public interface TimeShiftable extends TimedData {
    TimedData offsetBy(long offset);
}
