/*
 * Wraps an executor so that when the delegate rejects a task, the rejection goes to the
 * completer's setException instead of being thrown to the caller of execute.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final CallbackFuture.Resolver completer;

    public FallbackExecutor(final Executor delegate, final CallbackFuture.Resolver completer) {
        this.delegate = delegate;
        this.completer = completer;
    }

    @Override
    public final void execute(final Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        }
        catch (RejectedExecutionException exception) {
            // The rejected runnable never runs. Exceptions other than RejectedExecutionException
            // are not caught and still reach the caller.
            this.completer.setException((Throwable)exception);
        }
    }
}
