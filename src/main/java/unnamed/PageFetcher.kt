/*
 * Functional interface that fetches one page of a given size and reports through a callback.
 */
package unnamed

internal fun interface PageFetcher {
    fun fetchPage(page: Int, pageSize: Int, callback: PageCallback): Any?
}
