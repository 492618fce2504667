/*
 * Suspending source with three fetch operations and a retry hook whose default runs prepare, then
 * finish with the state's retry count.
 */
package unnamed

interface RetryableSource {

    suspend fun fetchFirst(id: Int, name: String): Any?
    suspend fun fetchSecond(id: Int, name: String): Any?
    suspend fun fetchThird(id: Int): Any?
    suspend fun prepare(retryState: RetryState): Any?

    suspend fun finish(retryCount: Int, maxRetries: Int): Any?

    suspend fun retry(retryState: RetryState) {
        // The default retry caps attempts at 5.
        retryLoop(retryState, 5)
    }

    suspend fun retryLoop(retryState: RetryState, maxRetries: Int) {
        prepare(retryState)
        val count = retryState.retryCount
        finish(count, maxRetries)
    }

}
