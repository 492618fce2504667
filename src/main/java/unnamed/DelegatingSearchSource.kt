/*
 * Loads resource pages by passing the start and page size straight to the fetcher.
 */
package unnamed

class DelegatingSearchSource(
    val delegate: PageFetcher,
) : ResourcesLoader {
    override suspend fun loadResources(start: Int, resultsPerPage: Int): List<StyleItem> =
        delegate.fetchPage(start, resultsPerPage)
}
