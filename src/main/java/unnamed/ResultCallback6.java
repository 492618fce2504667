/*
 * A result callback whose onError does nothing by default, so only onSuccess is required.
 */
package unnamed;

public interface ResultCallback6<T> {
    void onSuccess(T result);
    default void onError() {}
}
