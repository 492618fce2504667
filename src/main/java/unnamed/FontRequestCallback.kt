/*
 * Bridges a font request callback to a waiting coroutine continuation: a retrieved typeface, which
 * may be null, resumes it.
 */
package unnamed

import android.graphics.Typeface
import kotlin.coroutines.resume

class FontRequestCallback(
    @JvmField val continuation: ResumableContinuation<Typeface?>,
    @JvmField val request: FontDescriptor,
) : FontRequests.Callback() {

    override fun onTypefaceRetrieved(typeface: Typeface?) {
        continuation.resume(typeface)
    }

    /**
     * Failure ends the wait with an IllegalStateException naming the request and the reason code.
     */
    override fun onTypefaceRequestFailed(reason: Int) {
        continuation.failWith(IllegalStateException("Unable to load font $request (reason=$reason)"))
    }
}
