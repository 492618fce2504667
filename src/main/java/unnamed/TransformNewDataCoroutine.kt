package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Applies [transform] to the value held by [curData].
 */
internal class TransformNewDataCoroutine<T>(
    private val transform: suspend (T) -> T,
    private val curData: Data<T>,
) : suspend (CoroutineScope) -> T {

    /**
     * scope is not used. transform runs in whatever context the caller switched to.
     */
    override suspend fun invoke(scope: CoroutineScope): T = transform(curData.value)
}
