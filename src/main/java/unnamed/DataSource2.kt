/*
 * Declares suspending string loading and removal, job request sending, and a synchronous status
 * read.
 */
package unnamed

interface DataSource2 {
    suspend fun loadString(key: String): Any?
    fun getStatus(): StringStore.State
    suspend fun sendRequest(job: MediaGenerationJob): Any?
    suspend fun removeString(key: String): Any?
}
