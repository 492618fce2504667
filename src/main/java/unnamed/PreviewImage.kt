package unnamed

/**
 * The image a my-creations image page shows (CreationImageDetailFragmentViewModel.UiState.previewImage):
 * the image url with its size, plus the original and result urls of an edited creation.
 */
data class PreviewImage(
    val imageUrl: String?,
    val width: Int,
    val height: Int,
    val originalUrl: String?,
    val resultUrl: String?,
)
