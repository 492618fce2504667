/*
 * Callback that receives either a result of type V or the throwable of a failure.
 */
package unnamed;

public interface ResultCallback16<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
