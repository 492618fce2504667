/*
 * Bridges CallbackToFutureAdapter to CombinedListenableFuture by handing over the completer, so
 * that the combined future can later complete the list result.
 */
package unnamed;

import java.util.List;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ListFutureResolver implements CallbackToFutureAdapter.Resolver<List<Object>> {
    public final CombinedListenableFuture future;

    public ListFutureResolver(CombinedListenableFuture combinedListenableFuture) {
        this.future = combinedListenableFuture;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer<List<Object>> completer) {
        CombinedListenableFuture combinedListenableFuture = this.future;
        // Throws with this message if a completer is already attached, so a future accepts only
        // one.
        ValidationHelpers.requireArgumentMessage(combinedListenableFuture.resultCompleter == null, "The result can only set once!");
        combinedListenableFuture.resultCompleter = completer;
        // CallbackToFutureAdapter uses this returned object as a debug tag for the future.
        return "ListFuture[" + this + "]";
    }
}
