package unnamed

/**
 * Generic over the submit payload type T. fetch returns an untyped result.
 */
interface ImageSearchSource<T> : Releasable {
    fun observe(): SourceHandle

    suspend fun submit(params: SubmitRequest<T>)

    suspend fun fetch(params: FetchRequest): Any?
}
