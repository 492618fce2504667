package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * Cancels or resumes [continuation] according to the outcome of [future].
 *
 * @param future    The guava [ListenableFuture] to read.
 * @param continuation The continuation to resume or cancel.
 */
class FutureResumer<T>(
    val future: ListenableFuture<T>,
    val continuation: ContinuationResumer,
) : Runnable {
    override fun run() {
        // A cancelled future cancels the continuation with no cause and never reads a value.
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resumeWith(Result.success(FutureUtils.getUninterruptibly(future)))
        } catch (e: ExecutionException) {
            // The future's own exception is unwrapped from ExecutionException before the
            // continuation fails with it.
            continuation.resumeWith(Result.failure(e.cause!!))
        }
    }
}
