package unnamed

interface ProgressHandler {

    /**
     * Flings from [amount] velocity, scrolling through [f], and returns the velocity left over.
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun handleProgress(f: FloatScaler, amount: Float): Float
}
