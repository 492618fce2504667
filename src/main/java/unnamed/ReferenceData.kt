package unnamed

/**
 * A reference (image, video, audio...) attached to a video edit. A local source has a null url
 * and stays Pending until its upload finishes; only Ready references with a url are sent.
 */
data class ReferenceData(
    val id: String,
    val type: ReferenceType,
    val name: String,
    val url: String?,
    val previewUrl: String?,
    val status: Status
) {
    enum class Status { Pending, Ready, Error }
}
