/*
 * Fetches upscale presets through the dialog helper's service and clears hasPendingEdits whether
 * or not the fetch succeeds. A non-empty result is stored in the UI state, and the scale
 * parameters are recomputed when a text block is present. A failure is only logged.
 */
package unnamed

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ImageEditorFragmentViewModel.loadUpscalePresets() {
    when (val result = dialogHelper.service.loadPopularIcons()) {
        is ResultWrapper.Success -> {
            val presets = result.value
            hasPendingEdits = false
            // An empty list leaves any earlier presets and the text block unchanged.
            if (presets.isNotEmpty()) {
                _uiState.update { state ->
                    val updated = state.copy(upscalePresets = presets)
                    val tb = updated.textBlock
                    if (tb != null) {
                        updated.copy(
                            textBlock = adjustScaleParam(updated, tb, MagnificPresets.buildPresetParams(tb, presets)),
                        )
                    } else {
                        updated
                    }
                }
            }
        }
        is ResultWrapper.Failure -> {
            hasPendingEdits = false
            Timber.tag("Freepik Debug").d("Freepik debug - upscale presets unavailable: " + result.value)
        }
    }
}
