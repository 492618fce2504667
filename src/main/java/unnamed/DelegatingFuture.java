/*
 * Implements Future by forwarding every call to the future held by FutureBridge.Delegate. Each
 * method casts this to that type, so a subclass that is not a Delegate throws ClassCastException
 * on first use. Results come back through unchecked casts to V.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingFuture<V> extends FutureSupport implements Future<V> {
    @Override
    public boolean cancel(boolean z) {
        Future<?> future;
        future = ((FutureBridge.Delegate) this).future;
        return future.cancel(z);
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        Future<?> future;
        future = ((FutureBridge.Delegate) this).future;
        // The cast to V is unchecked. A wrong type surfaces only where the caller uses the value.
        return (V) future.get();
    }

    @Override
    public final boolean isCancelled() {
        Future<?> future;
        future = ((FutureBridge.Delegate) this).future;
        return future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        Future<?> future;
        future = ((FutureBridge.Delegate) this).future;
        return future.isDone();
    }

    @Override
    public final V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Future<?> future;
        future = ((FutureBridge.Delegate) this).future;
        return (V) future.get(j, timeUnit);
    }
}
