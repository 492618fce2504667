package unnamed;

/**
 * Root of the provider types: something that hands out a T on each get().
 */
public interface BaseProvider<T> {
    T get();
}
