package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme

import java.io.Serializable

interface CreationRemoteSource {
    /**
     * Failures come back as ApiError inside the Result. The other calls return nothing or a
     * Serializable.
     */
    suspend fun createCollection(request: CreateCreationRequestScheme, cookie: String): Result<ApiError, Creation>
    suspend fun deleteCollection(collectionId: String, id: Long)
    suspend fun removeCollection(collectionId: String, id: Long)
    suspend fun requestDetail(request: CreationDetailRequest)
    suspend fun requestPage(request: CreationPageRequest)
    suspend fun fetchCollectionInfo(): Serializable
    suspend fun fetchResource(): Serializable
}
