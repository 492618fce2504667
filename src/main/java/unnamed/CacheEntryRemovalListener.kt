package unnamed

/**
 * Removes a finished request from the pending entries of [responseHandler] when it did not
 * succeed.
 *
 * Access to the entries is synchronized on the entry collection itself.
 */
class CacheEntryRemovalListener(
    val responseHandler: ChatRequest,
) : CaptureSessionConfig.CaptureCallback {
    override fun onResult(request: PendingRequest) {
        // Successful requests stay in the entries. The lock is the collection itself, matching
        // other access to it.
        if (!request.isSuccessful) {
            synchronized(responseHandler.ResponseHandler) {
                responseHandler.ResponseHandler.remove(request)
            }
        }
    }
}
