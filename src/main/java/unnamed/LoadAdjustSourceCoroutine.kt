package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.withContext

class LoadAdjustSourceCoroutine(
    private val viewModel: ImageEditorViewModel2,
    private val url: String,
    private val version: EditorVersion,
) {

    suspend fun run() {
        // A null fetch result ends the load without touching state.
        val sizedBitmap =
            viewModel.analytics.fetchCached(url)
                ?: return
        ImageEditorViewModel2.logEditorBitmap("adjust", sizedBitmap)
        // Two scaled copies of the source: one of at most 512 px for the
        // live preview and one bounded by the display maximum for the
        // refine pass.
        val (processRaw, refineRaw, hasAlpha) = try {
            withContext(viewModel.ioDispatcher) {
                val a = FilmEffectRenderer.downscale(
                    sizedBitmap, 512,
                )
                val b = FilmEffectRenderer
                    .downscale(
                        sizedBitmap, viewModel.billing.value.toInt(),
                    )
                val c = hasTransparentPixels(sizedBitmap)
                val scaled = Triple(a, b, c)
                // If cancelled after scaling, downscale may have returned the source itself, so
                // only distinct copies are recycled here; the outer handler releases the source.
                try {
                    ensureActive()
                    scaled
                } catch (cancellation: CancellationException) {
                    recycleBitmap(if (scaled.first === sizedBitmap) null else scaled.first)
                    recycleBitmap(if (scaled.second !== sizedBitmap) scaled.second else null)
                    throw cancellation
                }
            }
        } catch (cancellation: CancellationException) {
            // Releases the source on any cancellation of the load, including the rethrow from the
            // inner handler.
            recycleBitmap(sizedBitmap)
            throw cancellation
        }
        val process = processRaw
        val refine = refineRaw

        // The adjust tool is no longer selected: release the source and
        // its scaled copies.
        if (viewModel.uiState.value.selectedTool != EditJobType.ADJUST) {
            recycleBitmap(sizedBitmap)
            // Identity checks keep the source from being recycled twice when a scaled result is
            // the same bitmap.
            if (process !== sizedBitmap) recycleBitmap(process)
            if (refine !== sizedBitmap) recycleBitmap(refine)
            return
        }

        viewModel.sourcePath = version.id
        // Cancel the previous job before switching to the new source.
        viewModel.imageJob?.cancel()

        // getAndUpdate yields exactly the state that was replaced, so only the bitmaps it held are
        // released below, even if other updates race.
        val stale = viewModel.uiState.getAndUpdate {
            it.copy(
                adjustSourceBitmap = sizedBitmap,
                adjustSourceHasAlpha = hasAlpha,
                adjustPreviewSource = process,
                adjustRefineSource = refine,
                adjustPreviewBitmap = null,
            )
        }
        // Recycle the bitmaps of the replaced state.
        viewModel.recycleLater(stale.adjustSourceBitmap)
        viewModel.recycleLater(stale.adjustPreviewSource)
        viewModel.recycleLater(stale.adjustRefineSource)
        viewModel.recycleLater(stale.adjustPreviewBitmap)
    }
}
