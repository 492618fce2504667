/*
 * Remote contract: one observable stream plus three suspending calls returning untyped results.
 */
package unnamed

interface RemoteDataSource4 {
    fun observe(): DataStream
    suspend fun fetch(id: String): Any?
    suspend fun submit(input: RequestInput): Any?
    suspend fun fetchByKey(key: String): Any?
}
