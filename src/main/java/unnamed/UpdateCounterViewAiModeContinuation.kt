/*
 * Applies the updated AI-mode view first, then adds the options type view.
 */
package unnamed

internal suspend fun ImageGenerationOptionsViewModel.updateCounterViewForAiMode(aiModeView: ImageGeneratorAiModeView) {
    onAiModeViewUpdated(aiModeView)
    addOptionsTypeView()
}
