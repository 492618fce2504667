package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads [request] through the owner's loader; runs as the block of a timed-out load.
 */
class AsyncFontLoadContinuation(
    private val owner: FontPreloader,
    private val request: FontEntry
) : suspend (CoroutineScope) -> Any? {

    /**
     * Delegates to owner.loader; any exception from load reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.loader.load(request)

}
