/*
 * Restores a saved generation into the video generator view model. It raises
 * showPlaceholderOnError, has the media store rebuild state from the metadata and the owner's
 * current references, items, options and styles, then lowers the flag. Afterwards it installs the
 * state and resets the frame, trim and pending fields. Each flag change rereads and retries around
 * f, and if restoreState throws, the flag stays true.
 */
package unnamed

class RestoreLatestGenerationCoroutine(
    private val owner: VideoGeneratorFragmentViewModel,
    private val metadata: ReferenceItem
) {
    suspend fun run() {
        val uiState = owner.uiState
        var value: Any?
        do {
            value = uiState.value
        } while (
            !uiState.f(
                value,
                (value as VideoGeneratorFragmentViewModel.UiState).copy(
                    showPlaceholderOnError = true,
                )
            )
        )

        // Variants come from the first model, across all reference images, whose id matches the
        // selected model's id; no match or no references gives an empty list.
        val restoredState = owner.mediaStore.restoreState(
            selected = metadata,
            referenceImages = owner.referenceImages.orEmpty(),
            customElements = owner.getCurrentItems(),
            availableOptions = owner.getCurrentOptions(),
            modelVariants = owner.state.config.model.let { selectedModel ->
                owner.referenceImages?.flatMap { it.models.orEmpty() }?.find { it.id == selectedModel?.id }?.variants
            }.orEmpty(),
            availableStyles = owner.getSelectedStyles()
        )

        do {
            value = uiState.value
        } while (
            !uiState.f(
                value,
                (value as VideoGeneratorFragmentViewModel.UiState).copy(
                    showPlaceholderOnError = false,
                )
            )
        )

        owner.state = restoredState
        owner.startFrameUri = owner.state.request.frameSettings.frames?.start?.uri
        owner.endFrameUri = owner.state.request.frameSettings.frames?.end?.uri
        owner.firstPreviewUri = owner.startFrameUri
        owner.endFrameCache = owner.endFrameUri
        owner.refreshAiModelLists()
        owner.lastTrimMode = if (owner.isEditable()) TrimMode.AUTO_MODE else TrimMode.GLOBAL
        owner.pendingSelection = null
        owner.autoModeActive = false
        owner.pendingState = null
        owner.sendText(metadata.text, 6)
        owner.ensureAiModelsConfiguration()
    }
}
