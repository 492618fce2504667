/*
 * A single-method function type that maps a T to a U.
 */
package unnamed;

public interface UnaryFunction<T, U> {
    U apply(T input);
}
