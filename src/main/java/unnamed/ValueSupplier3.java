/*
 * Generic supplier interface whose single get method returns a value of type T.
 */
package unnamed;

public interface ValueSupplier3<T> {
    public T get();
}
