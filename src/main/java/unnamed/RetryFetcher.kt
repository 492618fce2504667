package unnamed

import arrow.core.Either
import arrow.core.raise.either

class RetryFetcher(@JvmField val source: FoldersApi) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPage(reference: String, page: Int?): Either<Any?, FoldersPage> {
        return source.fetchFavoriteFolders(
            page = page,
            limit = PER_PAGE,
            order = reference
        ) as Either<Any?, FoldersPage>
    }

    /**
     * Collects at most MAX_PAGES × PER_PAGE = 500 items. Only a failed first page yields Failure.
     */
    suspend fun fetchAll(reference: String): Either<Any?, List<Folder>> = either {
        val results = ArrayList<Folder>()
        var page = 1

        while (page <= MAX_PAGES) {
            val response = fetchPage(reference, page)
            // the first page has to succeed; a failed later page only ends the loop
            val payload = if (page == 1) response.bind() else response.getOrNull()
            payload ?: break
            val images = payload.folders
            results.addAll(images)
            // Stopping on an empty page keeps a stale hasMore from fetching pages with no
            // items.
            if (!payload.meta.hasMorePages || images.isEmpty()) break
            page++
        }
        // either's scope is closed on every exit path, including rethrown errors.
        results
    }

    companion object {
        private const val PER_PAGE = 50
        private const val MAX_PAGES = 10
    }
}
