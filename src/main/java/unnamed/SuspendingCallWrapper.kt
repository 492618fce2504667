package unnamed

class SuspendingCallWrapper(
    private val delegate: Brush,
) {

    /**
     * Suspends only in signature; the delegate update runs on the caller's context.
     */
    suspend fun invokeSuspending(value: Int) {
        delegate.update(value)
    }
}
