package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme

import java.io.Serializable

interface CreationRemoteSource {
    /**
     * Failures come back as ApiError inside the ApiResult. The other calls return nothing or a
     * Serializable.
     */
    suspend fun createCollection(request: CreateCreationRequestScheme, cookie: String?): ApiResult<Creation>
    suspend fun deleteCollection(collectionId: String, id: Long)
    suspend fun removeCollection(collectionId: String, id: Long)
    suspend fun requestDetail(request: ImageGenerationMetadata)
    suspend fun requestPage(request: VideoGenerationMetadata)
    suspend fun fetchCollectionInfo(): Serializable
    suspend fun fetchResource(): Serializable
}
