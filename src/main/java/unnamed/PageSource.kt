/*
 * Declares per-index item loading and source lookup, plus suspending page fetches.
 */
package unnamed

interface PageSource {
    suspend fun loadItem(index: Int)

    suspend fun fetchPage(request: PageRequest<*>): KeyedPageResult

    fun getItemSource(index: Int): TransformFlow?
}
