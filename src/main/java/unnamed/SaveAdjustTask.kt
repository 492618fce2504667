package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

/**
 * Background work of [ImageEditorViewModel.applyPendingAdjustments]: applies the filter, encodes the
 * result and sends it to the repository.
 */
internal suspend fun saveAdjustTask(
    pendingPreview: PendingPreview?,
    viewModel: ImageEditorViewModel,
    state: ImageEditorViewModel.UiState,
    source: Bitmap,
    previewSource: Bitmap?,
    refineSource: Bitmap?,
    previewBitmap: Bitmap?,
    version: EditorVersion?,
    edit: AdjustEdit,
    lut: LutData?,
    intensity: Float,
    grainSeed: Int,
    placeholderId: String
) {
    pendingPreview?.flush()
    // Rendering runs on ioDispatcher, not the caller's dispatcher.
    val rendered = withContext(viewModel.ioDispatcher) {
        FilmEffectRenderer.render(source, edit, lut, intensity, grainSeed, false)
    }
    // A source with alpha is encoded as a transparent PNG, otherwise as JPEG.
    val base64 = BitmapUtils.encodeBase64(
        2,
        if (state.adjustSourceHasTransparency) Bitmap.CompressFormat.PNG
        else Bitmap.CompressFormat.JPEG,
        rendered
    )
    // Every bitmap is released after encoding and before the repository call, so none is held
    // during it.
    BitmapUtils.recycle(rendered)
    // source is always recycled; the three checks below skip any bitmap that is the same object as
    // source, so none is recycled twice.
    BitmapUtils.recycle(source)
    BitmapUtils.recycle(previewSource?.takeIf { it !== source })
    BitmapUtils.recycle(refineSource?.takeIf { it !== source })
    BitmapUtils.recycle(previewBitmap?.takeIf { it !== source })
    // On success the placeholder page is replaced with the creation; on failure the placeholder
    // list goes to handleFailure.
    when (val result = viewModel.filterRepository.createCreation(
        base64, version?.editId, version?.timestamp, viewModel.selectedFolderReference
    )) {
        is Either.Right -> viewModel.updatePage(
            placeholderId,
            CreateProjectCallback(
                result.value,
                viewModel.creationMessage(result.value)
            )
        )

        is Either.Left -> viewModel.handleFailure(
            result.value,
            listOf(placeholderId)
        )
    }
}
