/*
 * Deletes creations through the repository and can then poll a listing until none of the deleted
 * ids remain. Every other CreationsRepository call is forwarded to the wrapped repository through
 * delegation. waitForDeletion starts polling at page 1 only when the delete succeeded and
 * shouldPoll is true. pollDeletionStatus fetches once per second from either scheduler or
 * remoteSource and checks only that single page.
 */
package unnamed

import kotlinx.coroutines.delay
import timber.log.Timber

class DeletionPoller(
    val repository: MyCreationsRepository,
    val remoteSource: ResourceSearchUseCase,
    val scheduler: FeedItemMapper
) : CreationsRepository by repository {
    suspend fun waitForDeletion(
        wireframeIds: List<Long>,
        context: GalleryType? = null,
        query: String? = null,
        useDelay: Boolean = false,
        shouldPoll: Boolean = true
    ): Boolean {
        val result = repository.deleteCreations(wireframeIds)
        if (result && shouldPoll) {
            pollDeletionStatus(wireframeIds, context, 1, query, useDelay)
        }
        // The deletion result is returned whether polling found the ids gone, failed or timed out.
        return result
    }

    suspend fun pollDeletionStatus(
        itemIds: List<Long>,
        context: GalleryType?,
        currentPage: Int,
        query: String?,
        useDelay: Boolean
    ) {
        var attempt = 0
        // Each fetch waits one second first, so polling lasts at most about 30 seconds.
        val maxAttempts = 30

        while (attempt < maxAttempts) {
            delay(1000)
            attempt++

            val response = if (useDelay) {
                // With useDelay set, this always reads the first page and ignores context,
                // currentPage and query.
                scheduler.fetchPage(1, null)
            } else {
                remoteSource.fetchFilteredResources(
                    page = currentPage,
                    originalType = context?.name.orEmpty(),
                    query = query
                )
            }
            // Polling goes on while any of the deleted ids is still listed
            val hasMore = when (response) {
                is Result2.Success -> {
                    val currentItemIds = response.value.items.map { it.id }
                    itemIds.any { it in currentItemIds }
                }

                is Result2.Failure -> {
                    Timber.tag("Pixmo Debug")
                        .d("Pixmo debug - Error polling deletion status, stopping after $attempt attempts")
                    return
                }
            }

            if (!hasMore) {
                return
            }
        }

        Timber.tag("Pixmo Debug")
            .d("Pixmo debug - Deletion polling timed out after $maxAttempts attempts")
    }
}
