/*
 * Supplies the current moment as a TimedItem through now().
 */
package unnamed;

public interface Clock {
  TimedItem now();
}
