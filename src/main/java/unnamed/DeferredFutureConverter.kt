/*
 * Wraps a coroutine Deferred in a Guava ListenableFuture. The adapter's completer and the deferred
 * go to a CompletionObserver, which is registered on the deferred's completion.
 */
package unnamed

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

object DeferredFutureConverter {

    // Exposes the deferred as a ListenableFuture
    @JvmStatic
    fun convert(deferred: Deferred<*>): ListenableFuture<Any?> {
        // The string returned from the block only labels the future in its toString.
        return CallbackToFutureAdapter.getFuture { completer ->
            deferred.invokeOnCompletion(
                CompletionObserver(
                    completer,
                    deferred,
                ),
            )
            "Deferred.asListenableFuture"
        }
    }

}
