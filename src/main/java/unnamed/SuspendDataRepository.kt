/*
 * Fetches one page of collections from the store, wrapping the outcome in a Result through
 * runCatchingNonCancellation.
 */
package unnamed

internal class SuspendDataRepository
  (private val store: PublicCollectionsService) :
  PageFetcher {
  override suspend fun fetchPage(
    page: Int,
    limit: Int
  ): Result<List<Collection>> = runCatchingNonCancellation { store(page, limit) }
}
