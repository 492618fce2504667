package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme
import java.io.Serializable

/**
 * The graph's CreationRemoteSource: a creation made from a picture the app sends (POST creations;
 * [folderReference] goes in the X-Folder-reference header, left out when null), answered as the
 * domain creation. Only createCollection is called through this source; the other members have no
 * caller and no endpoint here.
 */
class CreationRemoteSourceImpl(private val api: EditVideoApi) : CreationRemoteSource {

    override suspend fun createCollection(request: CreateCreationRequestScheme, folderReference: String?): ApiResult<Creation> =
        when (val result = safeApiCall { api.createCreation(request, folderReference) }) {
            is Result2.Success -> with(result.value) {
                ApiResult.Success(
                    Creation(
                        id = id ?: 0L,
                        identifier = identifier,
                        prompt = "",
                        preview = preview.orEmpty(),
                        url = url.orEmpty(),
                        tool = ContentTypeInfo.entries.find { it.value == tool } ?: ContentTypeInfo.UPLOAD,
                        galleryType = GalleryType.Photo,
                        nsfw = false,
                        family = family,
                    ),
                )
            }
            is Result2.Failure -> ApiResult.Failure(result.error)
        }

    override suspend fun deleteCollection(collectionId: String, id: Long) = refused()
    override suspend fun removeCollection(collectionId: String, id: Long) = refused()
    override suspend fun requestDetail(request: ImageGenerationMetadata) = refused()
    override suspend fun requestPage(request: VideoGenerationMetadata) = refused()
    override suspend fun fetchCollectionInfo(): Serializable = refused()
    override suspend fun fetchResource(): Serializable = refused()

    private fun refused(): Nothing = throw UnsupportedOperationException("No creations endpoint for this call")
}
