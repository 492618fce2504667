/*
 * Generic supplier whose single method returns a value of type T.
 */
package unnamed;

public interface Provider5<T> {
    T get();
}
