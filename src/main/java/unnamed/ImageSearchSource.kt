package unnamed

/**
 * Generic over the submit payload type T. fetch returns an untyped result.
 */
interface ImageSearchSource<T> : Releasable2 {
    fun observe(): SourceHandle

    suspend fun submit(params: SubmitRequest<T>)

    suspend fun fetch(params: FetchRequest): Any?
}

/** What [ImageSearchSource.observe] hands back to its observer. */
interface SourceHandle

/** The payload [ImageSearchSource.submit] sends. */
class SubmitRequest<T>(val payload: T)

/** What [ImageSearchSource.fetch] asks for. */
interface FetchRequest
