/*
 * Bundles the collaborators of one media request with two flags derived from the expected type and
 * the requested media type. launcher must be assigned before it is read.
 */
package unnamed

internal class MediaRequestHolder(
    val lifecycleOwner: MediaRequestActivity,
    val filePickerActivity: CirclePhotoCapture,
    fileManager: FileManager,
    val contentUriHandler: ContentUriHandler,
    type: ExpectedType,
    mediaType: MediaType,
    val listener: MediaRequestListener,
) {
    lateinit var launcher: MediaLauncher

    val isVideoSupported = type == ExpectedType.Video
    val isVideoRequested = mediaType == MediaType.Video
}
