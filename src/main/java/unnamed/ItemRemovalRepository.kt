package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Sends an item request through [ApiService] and updates a local list of items on success.
 *
 * @property repository API service used for remote communication.
 * @property accountSource The session (the collection calls name the user by the token, not by an id).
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
        val token = authSource.getToken()

        // Only success or failure of the response matters here. Its payload is not used. The
        // removal takes resource [itemId] out of collection [count]; the user is the token's.
        val result = when (val response = safeApiCall {
            repository.removeCollectionResource(count, itemId, authSource.getLanguage(), "Bearer $token")
        }) {
            is Result2.Success -> if (response.value.isSuccessful) response
                else Result2.Failure(ErrorMapper.mapThrowable(retrofit2.HttpException(response.value)))
            is Result2.Failure -> response
        }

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
