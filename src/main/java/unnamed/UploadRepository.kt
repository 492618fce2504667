package unnamed

/** Uploads of the user's own media from the Create tab. */
interface UploadRepository {
    /** Checks for pending upload jobs of the given content types before a new upload starts. */
    suspend fun checkAccess(contentTypes: List<String>)

    /** Uploads a picked image (a data URL) and returns the reference the service keeps it under. */
    suspend fun upload(image: ImageReference.UploadedImage): Result2<ImageReference>
}
