/*
 * Private suspending wrapper that hands an upscale completion to the view model's recorder.
 */
package unnamed

private suspend fun ImageEditorFragmentViewModel.trackUpscaleCompletionSuspend(
    generation: UpscaleGeneration,
    versionId: String
) { this.recordUpscaleCompletion(generation, versionId) }
