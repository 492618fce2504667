/*
 * Two-outcome callback that receives either a result of type V or the Throwable that caused the
 * failure.
 */
package unnamed;

public interface ResultCallback14<V> {

    void onFailure(Throwable throwable);

    void onSuccess(V result);

}
