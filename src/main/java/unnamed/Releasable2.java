/*
 * Adds nothing to AutoCloseable, so implementations can be closed by try-with-resources.
 */
package unnamed;

public interface Releasable2 extends AutoCloseable {
}
