package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme

/**
 * [UploadRepository] over the main service: pending uploads are the user's creations of the upload
 * tools still queued or processing; asking for them by id polls their jobs. Picked images go to
 * the temporal storage, which keeps them under a URL.
 */
class UploadRepositoryImpl(private val api: FreepikApi) : UploadRepository {

    override suspend fun checkAccess(contentTypes: List<String>) {
        try {
            val pending = api.getCreations(ids = emptyList(), limit = null, lang = null, userId = null).data.orEmpty()
                .filter { it.tool in contentTypes && (it.status == "queued" || it.status == "processing") }
                .map { it.id.toString() }
            if (pending.isNotEmpty()) api.getCreationsByIds(pending, pending.size, null)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // The next session change checks again.
        }
    }

    override suspend fun upload(image: ImageReference.UploadedImage): Result2<ImageReference> =
        safeApiCall { api.storeTemporalFile(TemporalStorageRequestScheme(image.dataUrl)) }.let { result ->
            when (result) {
                is Result2.Success -> result.value.url.takeIf { result.value.success && it.isNotEmpty() }
                    ?.let { Result2.Success(ImageReference.ExistingImage(it)) }
                    ?: Result2.Failure(ApiError.MessageError("The image was not stored"))
                is Result2.Failure -> result
            }
        }
}
