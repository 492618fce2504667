package unnamed

import com.daltarel.freepik.data.remote.users.body.EditCollectionRequest
import retrofit2.Response

/**
 * The signed-in user's collections on the remote service: every call sends the request language and
 * the user's bearer token (both from [session]).
 */
class UserCollectionsAPIDataSource(
    val api: ApiService,
    private val session: AnalyticsTracking,
) : CollectionDetailSource {

    private fun credential() = "Bearer ${session.getToken()}"

    /** The collection's own info; a response without a collection is an unknown error. */
    override suspend fun fetchRemaining(collectionId: Int): ResultWrapper<CollectionDetail> =
        call { api.getCollectionDetail(collectionId, session.getLanguage(), credential()).asDomainModel().data?.collection }

    override suspend fun fetchDetail(collectionId: Int, page: Int): ResultWrapper<CollectionPage> =
        call {
            val resources = api.getCollectionResources(collectionId, session.getLanguage(), credential(), page).asDomainModel()
            CollectionPage(resources.data, resources.meta)
        }

    suspend fun createCollection(name: String, description: String, type: String): ResultWrapper<CollectionDetail> =
        call {
            api.createCollection(session.getLanguage(), credential(), EditCollectionRequest(name = name, description = description, type = type))
                .asDomainModel().data?.collection
        }

    /** One page of the user's collections, each flagged when [resourceId] is in it (no resource: none flagged). */
    suspend fun getCollections(page: Int, resourceId: Int?): ResultWrapper<CollectionsPage> =
        call { api.getCollections(session.getLanguage(), credential(), page, resourceId).asDomainModel() }

    /** Puts the resource in the collection. */
    suspend fun addResource(collectionId: Int, resourceId: Int): ResultWrapper<Unit> =
        status { api.addCollectionResource(collectionId, session.getLanguage(), credential(), mapOf("resource_id" to resourceId)) }
            ?.let { ResultWrapper.Failure(it) } ?: ResultWrapper.Success(Unit)

    override suspend fun editCollection(id: Int, name: String, description: String, type: String): ApiError? =
        status { api.editCollection(id, session.getLanguage(), credential(), EditCollectionRequest(id, name, description, type)) }

    override suspend fun deleteCollection(id: Int): ApiError? =
        status { api.deleteCollection(id, session.getLanguage(), credential()) }

    override suspend fun removeResource(collectionId: Int, resourceId: Int): ApiError? =
        status { api.removeCollectionResource(collectionId, resourceId, session.getLanguage(), credential()) }

    private suspend fun <T> call(block: suspend () -> T?): ResultWrapper<T> =
        when (val result = safeApiCall(block)) {
            is Result2.Success -> result.value?.let { ResultWrapper.Success(it) } ?: ResultWrapper.Failure(ApiError.UnknownError)
            is Result2.Failure -> ResultWrapper.Failure(result.error)
        }

    private suspend fun status(block: suspend () -> Response<Unit>): ApiError? =
        when (val result = safeApiCall(block)) {
            is Result2.Success -> if (result.value.isSuccessful) null else ErrorMapper.mapThrowable(retrofit2.HttpException(result.value))
            is Result2.Failure -> result.error
        }
}
