/*
 * Uploads a base64 image to temporary storage and returns its reference in the "temporal:" form. A
 * null image throws IllegalStateException through error.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageResponseScheme

class UploadSeedImageContinuation(
    private val repository: SessionRepository,
    private val imageBase64: String
) {
    suspend fun execute(): String {
        val response = repository.remoteApi.uploadTemporaryStorage(
            request = TemporalStorageRequestScheme(imageBase64)
        )
        val imageReference = response.image
            ?: error("temporal storage returned no image reference")
        // A reference that already has the prefix passes through. Otherwise "temp-files/abc.png"
        // and "abc.png" both become "temporal:abc.png".
        if (imageReference.startsWith("temporal:")) return imageReference
        return "temporal:${imageReference.removePrefix("temp-files/")}"
    }
}
