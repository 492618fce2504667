/*
 * Declares a suspending loader that returns one page of results.
 */
package unnamed

interface ResourcesLoader {
    suspend fun loadResources(page: Int, pageSize: Int): Any?
}
