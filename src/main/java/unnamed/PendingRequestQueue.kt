/*
 * Keeps pending requests whose continuations are either all cancelled or all resumed.
 */
package unnamed

import java.util.concurrent.CancellationException

class PendingRequestQueue {
    val requests = ListenerSet2<RequestOwner.Request>(arrayOfNulls<RequestOwner.Request>(16))

    /**
     * Snapshots the continuations first, since cancelling may alter the set; the require then
     * fails if any request remains.
     */
    fun cancelAll(mediaProjection: CancellationException) {
        val requests = requests
        Array(requests.size) { requests.content[it].continuation }.forEach {
            it.cancel(mediaProjection)
        }

        require(requests.size == 0) { "uncancelled requests present" }
    }

    fun resumeAll() {
        requests.forEach {
            it.continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }
}
