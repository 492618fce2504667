package unnamed;

/**
 * Receives the outcome of an operation: onFailure with its error or onSuccess with its value.
 */
public interface ResultCallback5<V> {
    void onFailure(Throwable t);

    void onSuccess(V v);
}
