package unnamed

/** A single edit version */
data class EditorVersion(
    /** Version ID */
    val id: String,
    /** Image URL for display */
    val imageUrl: String?,
    /** Original image URL */
    val originalImageUrl: String? = null,
    /** Job status for this version */
    val status: LayoutMode,
    /** Creation sqid */
    val creationSqid: String? = null,
    /** Numeric creation ID */
    val creationId: Long? = null,
    /** Family ID */
    val family: String? = null,
    /** Source image URL */
    val sourceImageUrl: String? = null,
    /** Tool used for this version */
    val tool: EditJobType? = null
) {
    /** Original image URL when it is not blank, otherwise the image URL */
    val bestImageUrl: String?
        get() = originalImageUrl?.takeIf {
            // A blank originalImageUrl falls back to imageUrl, which may itself be null.
            it.isNotBlank()
        } ?: imageUrl

    /** URL to display for this version: the image URL when a creation sqid is set, else the best URL. */
    val displayUrl: String?
        get() {
            // When a creation sqid is set, imageUrl is shown even if it is null, and
            // originalImageUrl is ignored.
            return if (!creationSqid.isNullOrBlank()) {
                imageUrl
            } else {
                bestImageUrl
            }
        }

    /** Whether this version has a completed output URL. */
    val isCompleted: Boolean
        get() = !imageUrl.isNullOrBlank() && (
            status == LayoutMode.FINISHED || status == LayoutMode.COMPLETED
        )
}
