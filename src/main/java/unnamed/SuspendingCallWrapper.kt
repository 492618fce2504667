package unnamed

class SuspendingCallWrapper(
    private val delegate: TextToImageRepositoryImpl,
) {

    /**
     * Suspends only in signature; the delegate update runs on the caller's context. The value is
     * the user the image generator caches (styles, models, custom models) are refreshed for.
     */
    suspend fun invokeSuspending(value: Int) {
        delegate.initializeCache(value)
    }
}
