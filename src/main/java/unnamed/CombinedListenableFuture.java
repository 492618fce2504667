/*
 * Combines a list of futures into one future whose value is a result list, with one slot per input
 * kept in input order. The constructor creates an inner completer-backed future and counts the
 * inputs in remaining. It then registers a listener, given that input's index, on each input using
 * the supplied executor. addListener, isDone, isCancelled and the timed get all go straight to the
 * inner future, while cancel first cancels every input. With allMustSucceed set, the untimed get
 * stops waiting on inputs after the first failure.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedListenableFuture<V> implements ListenableFuture {
    public final boolean allMustSucceed;
    public CallbackFutureAdapter.Completer<List<V>> resultCompleter;
    public final AtomicInteger remaining;
    public ArrayList futures;
    public ArrayList results;
    public final CallbackFutureAdapter.ListenableFutureResult completer;

    public CombinedListenableFuture(ArrayList futures, boolean allMustSucceed, InlineExecutor executor) {
        this.futures = futures;
        this.results = new ArrayList(futures.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
        // The empty-input branch below reads resultCompleter, which this class never assigns, so
        // it depends on the resolver filling it in during getFuture.
        this.completer = CallbackFutureAdapter.getFuture(new ListenableFutureResolver(this));
        // This listener goes on the combined result itself and runs on the shared InlineExecutor
        // instance, not on the caller's executor.
        addListener(new ListenerRunnable(this, (byte) 1), InlineExecutor.getInstance());
        // With no inputs, the result completes at once with an empty list and no per-input
        // listeners are added.
        if (this.futures.isEmpty()) {
            this.resultCompleter.set(new ArrayList(this.results));
            return;
        }
        // Pre-fills one null per input so that positions 0 to size-1 exist before any input
        // completes; for example, three inputs give [null, null, null].
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        Iterator it = this.futures.iterator();
        int index = 0;
        while (it.hasNext()) {
            ListenableFuture listenableFuture = (ListenableFuture) it.next();
            // Each listener is handed its input's position in futures and runs on the
            // caller-supplied executor.
            listenableFuture.addListener(new FutureSetter(this, index, listenableFuture), executor);
            index++;
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.completer.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The field is non-final and checked for null before every input is cancelled ahead of the
        // combined future.
        ArrayList arrayList = this.futures;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((ListenableFuture) it.next()).cancel(mayInterruptIfRunning);
            }
        }
        // The return value reflects only the combined future's cancellation, not whether any input
        // cancel succeeded.
        return this.completer.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        ArrayList arrayList = this.futures;
        // If futures is gone or the result is already settled, waiting on the inner future is
        // enough.
        if (arrayList == null || isDone()) {
            return (List) this.completer.delegate.get();
        }
        Iterator it = arrayList.iterator();
        waitForAll:
        while (it.hasNext()) {
            ListenableFuture listenableFuture = (ListenableFuture) it.next();
            // Calls get on each unfinished input only to wait for it; the value is discarded
            // because the combined list comes from the inner future.
            while (!listenableFuture.isDone()) {
                // Errors and interrupts propagate to the caller, and any other failure of an input
                // is swallowed here.
                try {
                    listenableFuture.get();
                } catch (Error e) {
                    throw e;
                } catch (InterruptedException e2) {
                    throw e2;
                } catch (Throwable ignored) {
                    // One failure already decides the combined result
                    if (this.allMustSucceed) {
                        break waitForAll;
                    }
                }
            }
        }
        // Reached after every input has finished, or after the first failure when allMustSucceed
        // is set; without that flag a failed input is done, so waiting simply moves on to the next
        // one.
        return (List) this.completer.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.completer.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.completer.delegate.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        // The timed get skips the per-input wait loop entirely and goes straight to the inner
        // future.
        return (List) this.completer.delegate.get(j, timeUnit);
    }
}
