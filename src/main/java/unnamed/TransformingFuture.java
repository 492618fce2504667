/*
 * Chains an asynchronous transform onto an input future. run() waits for the input, applies
 * taskTransformer to its value, and copies the transformed future's result, failure or
 * cancellation into the inherited completer. Cancelling cancels the inherited future, passes the
 * mayInterruptIfRunning flag to run() through a one-slot queue, and cancels whichever of the input
 * and transformed futures still exist. The latch opens when run() finishes, and both get methods
 * wait on the input, then the latch, then the transformed future, before reading the inherited
 * future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TransformingFuture<I, O> extends ChainedFuture<O> implements Runnable {
    /**
     * Counted down in run()'s finally block, so get() can tell when the transform step is over.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Capacity 1; carries the interrupt flag from cancel() to run() when cancellation races with
     * the transform.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue(1);
    public AsyncFunction<? super I, ? extends O> taskTransformer;
    public ListenableFuture<? extends I> task;
    /**
     * Volatile because run() and its listener set and clear it while cancel() and get() read it
     * from other threads.
     */
    public volatile ListenableFuture<? extends O> transformedTask;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a call that cancels the inherited future goes on to queue the flag and cancel the
        // inner futures.
        if (!this.future.cancel(mayInterruptIfRunning)) {
            return false;
        }
        LinkedBlockingQueue linkedBlockingQueue = this.queue;
        Boolean valueOf = Boolean.valueOf(mayInterruptIfRunning);
        boolean interrupted = false;
        while (true) {
            try {
                // put() is retried after each interrupt so the flag reaches the queue; the
                // interrupt status is restored afterwards, or before rethrowing any other
                // throwable.
                linkedBlockingQueue.put(valueOf);
                break;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        ListenableFuture<? extends I> listenableFuture = this.task;
        if (listenableFuture != null) {
            listenableFuture.cancel(mayInterruptIfRunning);
        }
        ListenableFuture<? extends O> listenableFuture2 = this.transformedTask;
        if (listenableFuture2 != null) {
            listenableFuture2.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public final void run() {
        try {
            Object input;
            try {
                // Blocks without responding to interrupts; a cancelled input cancels this future
                // without interrupting, and a failed input passes its cause to the completer.
                input = FutureResults.getUninterruptibly(this.task);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                ResultFutures.Completer<O> completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }
            final ListenableFuture<? extends O> transformed = this.taskTransformer.apply((I) input);
            // Stored before the cancellation check so a concurrent cancel() can also reach the
            // transformed future.
            this.transformedTask = transformed;
            // cancel() marks the inherited future cancelled before it queues the flag, so
            // takeUninterruptibly may block briefly until the flag arrives.
            if (this.future.isCancelled()) {
                // Propagate the interrupt flag that cancel() queued up
                transformed.cancel((Boolean) takeUninterruptibly(this.queue));
                this.transformedTask = null;
            } else {
                // The listener runs on a direct executor, on whichever thread completes the
                // transformed future, and clears transformedTask whatever the outcome.
                transformed.addListener(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Object result = FutureResults.getUninterruptibly(transformed);
                            ResultFutures.Completer completer = TransformingFuture.this.completer;
                            if (completer != null) {
                                completer.set(result);
                            }
                        } catch (CancellationException e) {
                            TransformingFuture.this.cancel(false);
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            ResultFutures.Completer completer = TransformingFuture.this.completer;
                            if (completer != null) {
                                completer.setException(cause);
                            }
                        } finally {
                            TransformingFuture.this.transformedTask = null;
                        }
                    }
                }, DirectExecutors.directExecutor());
            }
        } catch (UndeclaredThrowableException e) {
            // For UndeclaredThrowableException the wrapped cause becomes the completer's failure,
            // while other exceptions and errors from the transformer are passed as they are.
            Throwable cause = e.getCause();
            ResultFutures.Completer<O> completer = this.completer;
            if (completer != null) {
                completer.setException(cause);
            }
        } catch (Exception e) {
            ResultFutures.Completer<O> completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } catch (Error e) {
            ResultFutures.Completer<O> completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } finally {
            // Dropping task lets later get() calls skip waiting on the input.
            this.taskTransformer = null;
            this.task = null;
            this.latch.countDown();
        }
    }

    @Override
    public final O get(long duration, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        // Example: with a 100 ms budget and an input that completes after 30 ms, about 70 ms
        // remain for the latch and the transformed future; if the latch times out, a
        // TimeoutException is thrown.
        if (!this.future.isDone()) {
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if (unit != nanos) {
                duration = nanos.convert(duration, unit);
                unit = nanos;
            }
            ListenableFuture<? extends I> listenableFuture = this.task;
            if (listenableFuture != null) {
                long nanoTime = System.nanoTime();
                listenableFuture.get(duration, unit);
                // Elapsed time is clamped at zero so the remaining budget never grows.
                duration -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime2 = System.nanoTime();
            if (this.latch.await(duration, unit)) {
                duration -= Math.max(0L, System.nanoTime() - nanoTime2);
                ListenableFuture<? extends O> listenableFuture2 = this.transformedTask;
                if (listenableFuture2 != null) {
                    listenableFuture2.get(duration, unit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        return this.future.get(duration, unit);
    }

    @Override
    public final O get() throws InterruptedException, ExecutionException {
        if (!this.future.isDone()) {
            ListenableFuture<? extends I> listenableFuture = this.task;
            if (listenableFuture != null) {
                // A failure or cancellation of the input is thrown here by the input's own get().
                listenableFuture.get();
            }
            this.latch.await();
            ListenableFuture<? extends O> listenableFuture2 = this.transformedTask;
            if (listenableFuture2 != null) {
                listenableFuture2.get();
            }
        }
        return this.future.get();
    }

    // Takes from the queue, deferring interrupts until an element arrives
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        // Example: if the thread is interrupted twice while waiting, the take goes on and the
        // interrupt flag is set once before the element is returned.
        boolean interrupted = false;
        while (true) {
            try {
                Object element = linkedBlockingQueue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return element;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
        }
    }

    public TransformingFuture(AsyncFunction<? super I, ? extends O> asyncFunction, ListenableFuture<? extends I> listenableFuture) {
        this.taskTransformer = asyncFunction;
        // Rejects a null input future with NullPointerException before storing it.
        listenableFuture.getClass();
        this.task = listenableFuture;
    }
}
