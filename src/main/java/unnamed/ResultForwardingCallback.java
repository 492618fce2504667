/*
 * Passes an outcome to the completer: failures go to its d, successes to its b, and anything b
 * throws goes to d instead.
 */
package unnamed;

public final class ResultForwardingCallback implements ResultCallback16<Object> {
    public final l41.a completer;

    public ResultForwardingCallback(l41.a completer) {
        this.completer = completer;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.completer.d(th);
    }

    @Override
    public final void onSuccess(Object result) {
        l41.a completer = this.completer;
        try {
            completer.b(result);
        } catch (Throwable th) {
            completer.d(th);
        }
    }
}
