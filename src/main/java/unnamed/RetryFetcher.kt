package unnamed

import arrow.core.raise.RaiseCancellationException

class RetryFetcher(@JvmField val source: FoldersApi) {

    suspend fun fetchPage(reference: String, page: Int?): Outcome<*> {
        return source.fetchFavoriteFolders(
            startPage = page,
            finalResults = PER_PAGE,
            keywords = reference
        )
    }

    /**
     * Collects at most MAX_PAGES × PER_PAGE = 500 items. Only a failed first page yields Failure.
     */
    suspend fun fetchAll(reference: String): Outcome<List<Any?>> {
        val raise = DefaultRaiser()
        try {
            val results = ArrayList<Any?>()
            var page = 1

            while (page <= MAX_PAGES) {
                val response = fetchPage(reference, page)
                // the first page has to succeed; a failed later page only ends the loop
                val payload = (if (page == 1) raise.bind(response) else response.getOrNull()) as FolderPage?
                payload ?: break
                val images = payload.items
                ListUtils.appendAll(images, results)
                // Stopping on an empty page keeps a stale hasMore from fetching pages with no
                // items.
                if (!payload.meta.hasMore || images.isEmpty()) break
                page++
            }
            // complete() is called on every exit path, including rethrown errors.
            raise.complete()
            return Outcome.Success(results)
        } catch (e: RaiseCancellationException) {
            raise.complete()
            return Outcome.Failure(RaiseUtils.raisedOrRethrow(e, raise))
        } catch (e: Throwable) {
            raise.complete()
            ThrowableUtils.rethrowIfFatal(e)
            throw e
        }
    }

    companion object {
        private const val PER_PAGE = 50
        private const val MAX_PAGES = 10
    }
}
