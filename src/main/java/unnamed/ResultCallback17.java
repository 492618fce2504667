/*
 * Generic callback that receives a single result of type T.
 */
package unnamed;

public interface ResultCallback17<T> {
    void onResult(T result);
}
