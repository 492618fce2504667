/*
 * Applies a picked or cleared start frame to the video generator's edit state, its saved URI and
 * its UI state.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.update

private suspend fun VideoGeneratorFragmentViewModel.onStartFramePicked(frameUri: Uri?) {
    // A non-null frame that loadVideoRef accepts ends the handling here.
    if (frameUri != null && loadVideoRef(frameUri, "startFrame")) return

    if (frameUri == null) {
        removePromptTag("@startframe")
    }
    describeStartFrame(frameUri)
    if (frameUri == null) sourceUri = null
    // Only an existing start keyframe is updated; if keyframes or start is null, it stays null.
    currentState = currentState.copy(
        editState = currentState.editState.copy(
            references = currentState.editState.references.copy(
                keyframes = currentState.editState.references.keyframes?.copy(
                    start = currentState.editState.references.keyframes?.start?.copy(
                        type = MediaKind.IMAGE.value, uri = frameUri
                    )
                )
            )
        )
    )
    // reset runs after the new edit state is stored and before savedPrimaryUri and the UI state
    // take the new frame.
    reset()
    savedPrimaryUri = frameUri
    uiStateFlow.update { it.copy(startFrameUri = frameUri) }
    ensureAiModelsConfiguration()
}
