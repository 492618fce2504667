package unnamed

import android.net.Uri

/**
 * Fetches photo items from the repository.
 */
class PhotoSource(
    private val repository: FallbackDataSource
) {

    /**
     * The type is always Photo and the third argument is fixed at 1.
     */
    suspend fun fetchPhotos(isMock: Boolean = false) =
        repository.getItems(GalleryType.Photo, isMock, 1)

    /** The photo picked in the gallery, as a list (empty when the pick is cancelled). */
    suspend fun openGallery(): List<Uri> = fetchPhotos().filterIsInstance<Uri>()

    /** A photo taken with the camera, or null when the capture is cancelled. */
    suspend fun takePhoto(): Uri? = repository.handle(CaptureType.JPEG) as? Uri

    /** A video recorded with the camera, or null when the recording is cancelled. */
    suspend fun takeVideo(): Uri? = repository.handle(CaptureType.VIDEO) as? Uri
}
