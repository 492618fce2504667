package unnamed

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
}
