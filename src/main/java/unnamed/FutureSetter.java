/*
 * Copies one finished input future's value into its slot of a shared result list, and completes
 * the combined future once every input has reported. Each input gets its own instance holding its
 * slot index, and run expects that input to be done already. The results list, remaining counter
 * and completer belong to the combined object and are shared by all instances. The run that takes
 * the counter to zero publishes a copy of the list.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureSetter implements Runnable {

    public final CombinedListenableFuture combined;
    public final int index;
    public final ListenableFuture inputFuture;

    public FutureSetter(CombinedListenableFuture combined, int index, ListenableFuture inputFuture) {
        this.combined = combined;
        this.index = index;
        this.inputFuture = inputFuture;
    }

    @Override
    public final void run() {
        int index = this.index;
        Future inputFuture = this.inputFuture;
        CombinedListenableFuture combined = this.combined;
        boolean allMustSucceed = combined.allMustSucceed;
        AtomicInteger remaining = combined.remaining;
        ArrayList results = combined.results;
        // A combined future that is already finished, or whose results are gone, records nothing.
        // The check is tied to allMustSucceed because in that mode an earlier input's failure can
        // cancel or fail the combination before the others report.
        if (combined.isDone() || results == null) {
            ValidationHelpers.requireArgumentMessage(allMustSucceed, "Future was done before all dependencies completed");
            return;
        }
        try {
            try {
                ValidationHelpers.requireArgumentMessage(inputFuture.isDone(), "Tried to set value from future which is not done");
                // Each result goes to this input's own index, so inputs that finish in any order
                // still give results in input order.
                results.set(index, FutureValues.getDone(inputFuture));
            } catch (CancellationException e) {
                // A cancelled input cancels the whole combination only when all inputs must
                // succeed; otherwise its slot keeps its previous value.
                if (allMustSucceed) {
                    combined.cancel(false);
                }
            } catch (ExecutionException e) {
                // Unwraps the exception so the combined future fails with the input's own cause.
                if (allMustSucceed) {
                    combined.completer.setException(e.getCause());
                }
            } catch (RuntimeException e) {
                if (allMustSucceed) {
                    combined.completer.setException(e);
                }
            } catch (Error e) {
                // An Error fails the combined future whatever allMustSucceed says.
                combined.completer.setException(e);
            }
        } finally {
            // Every input counts down once, whatever its outcome
            int remainingCount = remaining.decrementAndGet();
            ValidationHelpers.requireArgumentMessage(remainingCount >= 0, "Less than 0 remaining futures");
            // Example: with three inputs the counter goes 3, 2, 1, 0, and only the run that sees 0
            // publishes, handing over a new list copied from the shared one.
            if (remainingCount == 0) {
                ArrayList latestResults = combined.results;
                if (latestResults != null) {
                    combined.completer.set(new ArrayList<>(latestResults));
                } else {
                    // If results are gone at the end, the combined future must already have
                    // finished.
                    ValidationHelpers.requireArgumentMessage(combined.isDone(), null);
                }
            }
        }
    }
}
