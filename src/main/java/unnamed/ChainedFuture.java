/*
 * Adapts a ListenableFuture so every Future and listener call forwards to one stored delegate. The
 * no-argument constructor builds its own completer and holder pair and uses the holder as that
 * delegate. The other constructor adopts an existing future, and wrap returns an existing
 * ChainedFuture as it is instead of wrapping it a second time.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainedFuture<V> implements ListenableFuture<V> {
    public ResultFutures.Completer<V> completer;
    public final ListenableFuture<V> future;

    public ChainedFuture() {
        // The completer and holder are linked both ways, and the holder becomes future.
        ResultFutures.Completer localCompleter = new ResultFutures.Completer<>();
        ResultFutures.FutureHolder holder = new ResultFutures.FutureHolder<>(localCompleter);
        localCompleter.future = holder;
        localCompleter.tag = ChainedFutureTag.class;
        try {
            StateChecks.checkState(completer == null, "The result can only set once!");
            completer = localCompleter;
            completer.tag = "FutureChain[" + this + "]";
        } catch (Exception e) {
            holder.setException(e);
        }
        future = holder;
    }

    /**
     * Returns the same instance when it is already a ChainedFuture; otherwise it wraps the future.
     */
    public static <V> ChainedFuture<V> wrap(ListenableFuture<V> future) {
        if (future instanceof ChainedFuture) {
            return (ChainedFuture) future;
        }
        return new ChainedFuture<>(future);
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        future.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public V get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return future.isDone();
    }

    @Override // java.util.concurrent.Future
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    public ChainedFuture(ListenableFuture<V> delegate) {
        // getClass() throws NullPointerException for a null delegate, and this constructor leaves
        // completer null.
        delegate.getClass();
        future = delegate;
    }
}
