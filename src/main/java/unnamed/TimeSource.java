/*
 * Supplies a single long time reading through getTime.
 */
package unnamed;

public interface TimeSource {
   long getTime();
}
