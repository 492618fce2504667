/*
 * Submits pending requests once the session is ready.
 */
package unnamed

class TrySubmitPendingRequestsSuspendLambda(
    private val control: StillCaptureRequestControl
) {

    suspend fun trySubmitPendingRequests() {
        // Returns at once when control has no session, and does nothing more when awaitReady()
        // returns false.
        val session = control.d ?: return

        if (session.awaitReady()) {
            control.c.lock()
            try {
                // Each polled item is handed to control.a with the session, and a
                // CompletionCallback is attached to the deferred it returns.
                while (control.e.isNotEmpty()) {
                    control.e.poll()?.let {
                        val deferred = control.a(it, session)
                        deferred.invokeOnCompletion(
                            CompletionCallback(
                                control,
                                deferred,
                                it,
                                session,
                                4
                            )
                        )
                    }
                }
            } finally {
                // The unlock is in finally, so it runs even if a submission throws.
                control.c.unlock(null)
            }
        }
    }
}
