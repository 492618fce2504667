/*
 * Restores the video generator's state from stored metadata. A response is built from the
 * metadata, the available modes, the options of the selected model, durations and resolutions, and
 * it then replaces the current state and the frame Uris. Loading is shown only while the response
 * is being built.
 */
package unnamed

import kotlinx.coroutines.flow.update

// Rebuilds the editing state from the stored generation described by [metadata].
internal suspend fun VideoGeneratorFragmentViewModel.restoreLatestGeneration(metadata: VideoGenerationMetadata) {
    uiStateFlow.update { it.copy(isLoading = true) }

    val modes = this.modes ?: emptyList()
    val resolutions = getResolutions()
    val durations = getDurations()
    val selectedModel = currentState.generation.model
    // Searches the models of all modes for the selected model's id; if nothing matches, an empty
    // option list is passed.
    val options = this.modes
        ?.flatMap { it.models ?: emptyList() }
        ?.firstOrNull { it.id == selectedModel?.id }
        ?.options

    val response = history.buildResponse(
        metadata,
        modes,
        resolutions,
        durations,
        options ?: emptyList(),
        getResolutionOptions()
    )

    uiStateFlow.update { it.copy(isLoading = false) }

    currentState = response
    val frames = response.editState.media.frames
    val startUri = frames?.startFrame?.uri
    sourceUri = startUri
    val endUri = frames?.endFrame?.uri
    endFrameUri = endUri
    // The start frame Uri is stored as both sourceUri and savedPrimaryUri, and the end frame Uri
    // as both endFrameUri and audioUri.
    savedPrimaryUri = startUri
    audioUri = endUri
    hasPendingChanges()
    // The mode is chosen by isAutoEnabled(), and cached input, cancellation and state are reset
    // before the prompt is restored.
    activeMode = if (isAutoEnabled()) EditMode.AUTO_MODE else EditMode.GLOBAL
    inputCache = null
    cancelled = false
    state = null
    setPromptFromMetadata(metadata.prompt)
    ensureAiModelsConfiguration()
}
