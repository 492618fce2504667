package unnamed;

/**
 * A functional interface (callback) that computes a value based on a parameter value and may throw a checked exception.
 * @param <T> the parameter type
 * @param <R> the return type
 */
public interface ThrowingFunction2<T, R> {
    /**
     * Computes a value based on the parameter value.
     * @param t the parameter value
     * @return the result value
     * @throws Exception on error
     */
    R apply(T t) throws Exception;
}
