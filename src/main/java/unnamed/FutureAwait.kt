/*
 * Suspends until a ListenableFuture completes and returns its value, with a direct read when it is
 * already done; cancelling the coroutine cancels the future without interrupting it.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> await(future : ListenableFuture<T>) : T {
    try {
        if (future.isDone) {
            return f2.getUninterruptibly(future);
        }
    } catch (e : ExecutionException) {
        // On the already-done path, the future's own failure is thrown instead of its
        // ExecutionException wrapper.
        throw e.cause!!
    }
    return suspendCancellableCoroutine {
        future.addListener(b2c(future, it), sf3.INSTANCE)
        it.invokeOnCancellation {
            future.cancel(false)
        }
    }
}
