/*
 * Single-method contract whose provide call returns its value typed as Object.
 */
package unnamed;

public interface ValueProvider<T> {
    Object provide();
}
