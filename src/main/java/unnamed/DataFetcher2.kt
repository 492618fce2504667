/*
 * Suspending fetch, refresh and prefetch calls, each taking a string id.
 */
package unnamed

interface StaticValue4 {
    suspend fun fetch(id: String): Any?

    suspend fun refresh(id: String): Any?

    suspend fun prefetch(id: String): Any?
}
