package unnamed

interface ProgressHandler {

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun onProgress(f: FlingAnimationCallback, amount: Float)
}
