/*
 * Crops an image and saves the result as a new creation. It prefers the full-resolution bitmap
 * fetched for the version's best image URL and scales the crop frame from capped-bitmap
 * coordinates into that bitmap. It crops on the view model's IO dispatcher and encodes the result.
 * Intermediate bitmaps are recycled once encoded, then the bytes are saved on the catalog's
 * dispatcher and the outcome is posted or reported for the placeholder.
 */
package unnamed

import android.graphics.Bitmap

/** Crop and save the image */
internal class ApplyCropSuspendLambda(
    private val version: EditorVersion?,
    private val cappedBitmap: Bitmap,
    private val frameSrc: Bounds,
    private val viewModel: ImageEditorViewModel2,
    private val placeholderId: String,
) {

    /**
     * Crop the image and save the result. On success the new creation is posted for the
     * placeholder, otherwise the failure is reported.
     */
    suspend operator fun invoke() {
        // Null when there is no version or no URL, or when the cached fetch yields nothing; the
        // capped bitmap is then used.
        val fullBmp = version?.bestImageUrl
            ?.let { url -> viewModel.analytics.fetchCached(url) }
        val bmp = fullBmp ?: cappedBitmap
        // The width ratio is the factor for both axes: a capped width of 1000 and a full width of
        // 4000 give 4, so a frame left of 100 becomes 400. A zero capped width keeps 1 to avoid
        // dividing by zero.
        val scaleX = if (fullBmp != null && cappedBitmap.width > 0) {
            fullBmp.width.toFloat() / cappedBitmap.width
        } else {
            1f
        }
        val frame = Bounds(
            left = frameSrc.left * scaleX,
            top = frameSrc.top * scaleX,
            width = frameSrc.width * scaleX,
            height = frameSrc.height * scaleX,
        )
        // Because this rectangle covers the whole bitmap from the origin, the cropper's scale
        // becomes 1 and the frame is read directly as pixels.
        val photoRect = Bounds(
            left = 0f,
            top = 0f,
            width = bmp.width.toFloat(),
            height = bmp.height.toFloat(),
        )
        val (cropped, format) = withContext(viewModel.ioDispatcher) {
            CropBitmapSuspendLambda(bmp, frame, photoRect).invoke()
        }
        val bytes = encodeBitmap(format = format, bitmap = cropped)
        // Encoding must finish first. The crop is recycled only when it is a distinct object,
        // since createBitmap can return the source itself.
        recycleBitmap(cropped.takeIf { it !== bmp })
        recycleBitmap(fullBmp)
        val catalog = viewModel.modelCatalog
        val family = version?.family
        val creationId = version?.creationId
        val creationSqid = version?.creationSqid
        val flowId = viewModel.currentProjectInfo?.id
        when (
            val result = withContext(catalog.dispatcher) {
                catalog.saveCroppedResult(
                    bytes = bytes,
                    sourceCreationId = creationId,
                    sourceCreationSqid = creationSqid,
                    family = family,
                    flowId = flowId,
                )
            }
        ) {
            is Result2.Success -> {
                val newCreation = result.value
                val htmlUrl = viewModel.resolveSourceUrl(newCreation)
                viewModel.postCallback(
                    outcome = Callback4.HtmlCreated(
                        creation = newCreation,
                        htmlUrl = htmlUrl,
                    ),
                    placeholderId = placeholderId,
                )
            }

            is Result2.Failure -> {
                val error = result.error
                viewModel.reportFailure(error, singletonListOf(placeholderId))
            }
        }
    }
}
