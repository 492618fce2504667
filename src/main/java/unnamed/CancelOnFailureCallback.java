/*
 * Turns the outcome of a task into a completion signal: a TaskErrors.CancelledError cancels the
 * held future, while any other failure and every success set the completer to null, so failures
 * other than cancellation are not forwarded as errors.
 */
package unnamed;

public final class CancelOnFailureCallback implements ResultCallback16 {
    public final CallbackToFutureAdapter.Completer completer;
    public final CallbackToFutureAdapter.ListenableFutureResult future;

    public CancelOnFailureCallback(CallbackToFutureAdapter.Completer completer,
            CallbackToFutureAdapter.ListenableFutureResult future) {
        this.completer = completer;
        this.future = future;
    }

    @Override
    public final void onFailure(Throwable th) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        CallbackToFutureAdapter.ListenableFutureResult listenableFutureResult = this.future;
        if (th instanceof TaskErrors.CancelledError) {
            // Passes false to cancel; the boolean returned by each cancel or set call goes to the
            // validation helper with a null message.
            ValidationHelpers.requireArgumentMessage(listenableFutureResult.cancel(false), null);
        } else {
            ValidationHelpers.requireArgumentMessage(completer.set(null), null);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ValidationHelpers.requireArgumentMessage(this.completer.set(null), null);
    }
}
