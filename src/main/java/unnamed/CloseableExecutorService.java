/*
 * Lets an ExecutorService be used in try-with-resources: close() shuts the executor down and
 * blocks until it terminates, and the submit overloads narrow their return type to Guava's
 * ListenableFuture so callers can attach listeners.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public interface CloseableExecutorService extends ExecutorService, AutoCloseable {
    @Override
    default void close() {
        boolean interrupted = false;
        // The common ForkJoinPool is left running, and an executor that has already terminated
        // returns at once.
        if (this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            boolean terminated = isTerminated;
            if (!isTerminated) {
                shutdown();
                while (!terminated) {
                    try {
                        // Waits in one-day slices until termination; only the first interrupt
                        // escalates to shutdownNow, and the interrupt status is restored once
                        // waiting ends.
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    ListenableFuture<?> submit(Runnable runnable);

    @Override
    <T> ListenableFuture<T> submit(Runnable runnable, T t);

    @Override
    <T> ListenableFuture<T> submit(Callable<T> callable);
}
