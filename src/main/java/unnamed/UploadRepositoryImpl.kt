package unnamed

import android.content.Context
import android.net.Uri
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme
import unnamed.Preconditions2.uriToBase64

/**
 * [UploadRepository] over the main service: pending uploads are the user's creations of the upload
 * tools still queued or processing; asking for them by id polls their jobs. Picked images go to
 * the temporal storage, which keeps them under a URL; one still held as a device file or content
 * URI is sent as its picture, read through [context] when there is one.
 */
class UploadRepositoryImpl @JvmOverloads constructor(private val api: FreepikApi, private val context: Context? = null) : UploadRepository {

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
        safeApiCall { api.storeTemporalFile(TemporalStorageRequestScheme(picture(image.dataUrl))) }.let { result ->
            when (result) {
                is Result2.Success -> result.value.url.takeIf { result.value.success && it.isNotEmpty() }
                    ?.let { Result2.Success(ImageReference.ExistingImage(it)) }
                    ?: Result2.Failure(ApiError.MessageError("The image was not stored"))
                is Result2.Failure -> result
            }
        }

    /** A picked device picture (a file or content URI) as a JPEG data URL; any other reference as it is. */
    private fun picture(ref: String): String {
        val uri = Uri.parse(ref)
        if (context == null || (uri.scheme != "file" && uri.scheme != "content")) return ref
        return context.uriToBase64(uri, "data:image/jpeg;base64,") ?: ref
    }
}
