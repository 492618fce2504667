/*
 * Extends ExecutorService so that each submit returns a Guava ListenableFuture and the executor
 * works in try-with-resources. Its close shuts the executor down and blocks until every task has
 * finished.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public interface CloseableExecutor extends ExecutorService, AutoCloseable {
    @Override
    ListenableFuture<?> submit(Runnable runnable);

    @Override
    <T> ListenableFuture<T> submit(Runnable runnable, T t);

    @Override
    <T> ListenableFuture<T> submit(Callable<T> callable);

    @Override
    default void close() {
        // The shared common pool is never shut down by close.
        if (this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = isTerminated();
        boolean z2 = isTerminated;
        if (isTerminated) {
            return;
        }
        shutdown();
        boolean z3 = false;
        // Waits in one-day slices until termination. The first interrupt calls shutdownNow, but
        // the loop keeps waiting.
        while (!z2) {
            try {
                z2 = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!z3) {
                    shutdownNow();
                    z3 = true;
                }
            }
        }
        // Restores the interrupt that was swallowed while waiting, so the caller still sees it.
        if (z3) {
            Thread.currentThread().interrupt();
        }
    }
}
