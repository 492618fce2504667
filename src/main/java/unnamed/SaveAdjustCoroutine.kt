/*
 * Renders an adjustment edit onto the full source bitmap on the IO dispatcher, encodes it,
 * recycles every bitmap it was handed, then uploads the bytes as a new creation. On success it
 * replaces the placeholder record with the result; on failure it reports the error against that
 * placeholder id. The pending preview job is awaited first, so that job has completed before any
 * of these bitmaps are recycled.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

private suspend fun ImageEditorFragmentViewModel.saveAdjustCoroutine(
    pendingPreview: Job?,
    state: ImageEditorFragmentViewModel.UiState,
    source: Bitmap,
    previewSource: Bitmap?,
    refineSource: Bitmap?,
    previewBitmap: Bitmap?,
    version: EditorVersion?,
    edit: AdjustEdit,
    lut: Lut3D?,
    intensity: Float,
    grainSeed: Int,
    placeholderId: String
) {
    pendingPreview?.join()
    val result =
        withContext(ioDispatcher) {
            applyAdjustment(source, edit, lut, intensity, grainSeed)
        }

    // PNG is chosen when the adjust source has transparency, because JPEG stores no alpha channel.
    val format =
        if (state.adjustSourceHasTransparency) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
    val compressedBytes = compress(quality = 2, format = format, bitmap = result)
    recycleBitmap(result)
    recycleBitmap(source)
    // Preview, refine and preview-output bitmaps are recycled only when they are distinct objects
    // from source, which was just recycled. When one is null or is source itself, null is passed
    // instead.
    recycleBitmap(if (previewSource != null && previewSource !== source) previewSource else null)
    recycleBitmap(if (refineSource != null && refineSource !== source) refineSource else null)
    recycleBitmap(if (previewBitmap != null && previewBitmap !== source) previewBitmap else null)

    // The creation is linked to the version's family and parent creation when a version exists,
    // and to the current project when one is set; each of these may be null.
    val upload =
        downloadManager.createCreation(
            data = compressedBytes,
            family = version?.family,
            parentId = version?.creationId,
            projectId = currentProjectInfo?.id,
        )
    when (upload) {
        is RequestResult.Success -> {
            val created = upload.value
            // The update is keyed by placeholderId, so the placeholder entry is replaced by the
            // created item and its resolved source URL.
            applyRecordUpdate(
                action =
                    RecordUpdateAction(
                        creation = created,
                        imageUrl = resolveSourceUrl(created),
                    ),
                creationId = placeholderId,
            )
        }

        is RequestResult.Failure -> reportFailure(upload.error, listOf(placeholderId))
    }
}
