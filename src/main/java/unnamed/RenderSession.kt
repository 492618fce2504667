package unnamed

import kotlinx.coroutines.Job

/**
 * The adjust tool's live preview rendering (ImageEditorViewModel.renderSession): the debounced
 * preview job and the buffers FilmEffectRenderer keeps for it. The save flushes it before the
 * full-size render (saveAdjustTask).
 */
class RenderSession(private val previewJob: Job?) {

    /** Stops a preview still rendering and drops the renderer's cached preview buffers. */
    fun flush() {
        previewJob?.cancel()
        FilmEffectRenderer.clearCaches()
    }
}
