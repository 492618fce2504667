/*
 * Suspends while the data source's initializeCache runs with argument 0, then returns its result.
 */
package unnamed

class InitializeCacheContinuation(
    private val repository: ImageGeneratorPikasoApiDataSource
) {

    suspend fun initializeCache() = repository.initializeCache(0)
}
