package unnamed

/** Where the service stored the frames sent for a video: start frame, end frame and reference image (null when not sent). */
data class ImageUriResponse(
    val startFrameUri: String?,
    val endFrameUri: String?,
    val referenceUri: String?,
)
