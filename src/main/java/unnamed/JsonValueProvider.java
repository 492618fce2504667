package unnamed;

/** Provides a value to put into JSON. */
public interface JsonValueProvider<T> {
    /**
     * Returns the object to place into JSON, of type T.
     */
    T forJsonPut();
}
