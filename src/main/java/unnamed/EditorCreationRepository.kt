package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationMetadataScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme

/**
 * Saves an image the editor rendered on the device (the adjusted image, the new background) as a
 * creation: the encoded image goes to the temporal storage, then POST creations with its key, the
 * tool ([type]) and the version it came from (its id, [model], goes in the metadata as previous;
 * [basedOn] is that version's sqid).
 */
class EditorCreationRepository(private val api: FreepikApi) {

    suspend fun createCreation(
        imagePath: String,
        basedOn: String?,
        type: String,
        model: Long?,
        transparent: Boolean,
        style: String,
        ownerSqid: String?,
    ): Result2<SavedCreation> {
        val stored = when (val upload = safeApiCall { api.storeTemporalFile(TemporalStorageRequestScheme(imagePath)) }) {
            is Result2.Success -> upload.value.image?.takeIf { upload.value.success && it.isNotBlank() }
                ?: return Result2.Failure(ApiError.UploadFailed)
            is Result2.Failure -> return upload
        }
        return safeApiCall {
            val response = api.createCreation(
                CreateCreationRequestScheme(
                    image = stored,
                    tool = type,
                    metadata = CreateCreationMetadataScheme(name = style, previous = model, backgroundRemoved = transparent),
                ),
                ownerSqid.orEmpty(),
            )
            SavedCreation(response.id?.takeIf { it > 0L }, response.identifier, response.url, response.preview)
        }
    }
}

/** A creation the editor saved: its id (null when the answer has none), sqid and image urls. */
data class SavedCreation(
    val resolvedCreationId: Long?,
    val sqid: String?,
    val url: String?,
    val preview: String?,
)
