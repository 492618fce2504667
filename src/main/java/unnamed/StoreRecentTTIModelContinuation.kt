/*
 * Runs the use case's invoke with null as its only argument.
 */
package unnamed

internal object StoreRecentTTIModelContinuation {
    suspend fun StoreRecentTTIModelUseCase.storeRecentTTIModel() {
        invoke(null)
    }
}
