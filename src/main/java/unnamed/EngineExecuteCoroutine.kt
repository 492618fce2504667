/*
 * Wraps a single decode call as a suspend function value that takes a coroutine scope and ignores
 * it, so the call can be passed where such a block is expected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import coil.request.ImageRequest

/**
 * Decodes the fetched source through [EngineInterceptor.decode] and returns its result.
 */
internal class EngineExecuteCoroutine(
    private val interceptor: EngineInterceptor,
    private val fetchResult: FetchResult,
    private val components: ComponentRegistry,
    private val request: ImageRequest,
    private val mappedData: Any,
    private val options: Options,
    private val eventListener: EventListener,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The cast requires fetchResult to be a SourceResult; any other result type throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        interceptor.decode(fetchResult as SourceResult, components, request, mappedData, options, eventListener)
}
