package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

/**
 * Background work of [ImageEditorViewModel.applyPendingAdjustments]: applies the filter, encodes the
 * result and sends it to the repository.
 */
internal suspend fun saveAdjustTask(
    pendingPreview: RenderSession?,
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
    // list goes to handleFailure. The upload is the one the background save makes (see
    // ImageEditorViewModel.saveBackground), typed "adjust" and based on the edited version.
    when (val result = viewModel.filterRepository.createCreation(
        imagePath = base64,
        basedOn = version?.creationSqid,
        type = "adjust",
        model = version?.creationId,
        transparent = state.adjustSourceHasTransparency,
        style = "creation",
        ownerSqid = viewModel.selectedFolderReference,
    )) {
        is Result2.Success -> {
            val creation = result.value
            val url = viewModel.previewUrlOf(creation)
            viewModel.updatePage(placeholderId) {
                EditorVersion(
                    id = placeholderId,
                    creationId = creation.resolvedCreationId,
                    creationSqid = creation.sqid,
                    imageUrl = url,
                    status = LayoutMode.FINISHED,
                    tool = EditJobType.ADJUST,
                )
            }
        }

        is Result2.Failure -> viewModel.handleFailure(
            result.value,
            listOf(placeholderId)
        )
    }
}
