/*
 * Future callback that settles a completer when the watched future finishes. A cancellation
 * failure cancels the held future instead, while success and any other failure both complete with
 * null. Each branch passes the boolean result of its call to Assertions.checkState.
 */
package unnamed;

public final class CompletionCallback implements FutureCallback {
    public final ResultFutures.Completer completer;
    public final ResultFutures.FutureHolder callable;

    public CompletionCallback(ResultFutures.Completer completer, ResultFutures.FutureHolder result) {
        this.completer = completer;
        this.callable = result;
    }

    @Override
    public final void onFailure(Throwable th) {
        if (th instanceof FrameConfig.CancelledException) {
            // cancel(false) asks for cancellation without interrupting a running task.
            Assertions.checkState(this.callable.cancel(false), null);
            return;
        }
        // Failures other than the cancellation type are not passed on; the completer gets null,
        // just as on success.
        Assertions.checkState(this.completer.set(null), null);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Assertions.checkState(this.completer.set(null), null);
    }
}
