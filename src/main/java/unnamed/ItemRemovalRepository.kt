package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Sends an item request through [ApiService] and updates a local list of items on success.
 *
 * @property repository API service used for remote communication.
 * @property accountSource Source of the user value passed to the request.
 * @property authSource Source of the token passed to the request.
 */
class ItemRemovalRepository(
    private val repository: ApiService,
    private val accountSource: RepositoryHolder,
    private val authSource: AnalyticsTracking,
) {

    /**
     * On success returns [list] without the items whose id equals [itemId] (an empty list when
     * [list] is null); a failure is returned as it is.
     */
    suspend fun deleteItemsById(
        list: List<DelegateAdapterItem>?,
        itemId: Int,
        count: Int,
        type: String?,
    ): Result2<List<DelegateAdapterItem>> {
        val userId = accountSource.repository.getUserId()
        val token = authSource.getToken()

        // Only success or failure of the response matters here. Its payload is not used.
        val result = repository.searchAssets(userId, token, itemId, count, type)

        return when (result) {
            is Result2.Success -> {
                // Removal is done locally on the given list. A null list yields an empty one, and
                // all entries with a matching id are dropped.
                val updatedList = list?.filter { it.id() != itemId } ?: emptyList()
                Result2.Success(updatedList)
            }
            is Result2.Failure -> result
        }
    }
}
