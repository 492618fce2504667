/*
 * Uploads a base64 image to the API's temporal storage and returns the response's url together
 * with its image value.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageResponseScheme

class UploadToTemporalStorageTask(
    private val imageBase64: String,
    private val dataSource: ImageGeneratorPikasoApiDataSource
) {

    suspend fun invokeSuspend(): TemporalStorageImage {
        val request = TemporalStorageRequestScheme(imageBase64)
        val cacheStorageResponseScheme: TemporalStorageResponseScheme = dataSource.api.uploadToTemporalStorage(request)
        // A null image field becomes an empty string, so TemporalStorageImage gets a non-null
        // image; url is passed through as returned.
        val image = cacheStorageResponseScheme.image ?: ""
        return TemporalStorageImage(cacheStorageResponseScheme.url, image)
    }
}
