/*
 * Suspending wrapper that passes a generation and version id unchanged to
 * trackUpscaleCompletedVersion.
 */
package unnamed

@Suppress("FunctionName")
internal suspend inline fun ImageEditorFragmentViewModel.trackUpscaleCompletion(
    generation: Generation,
    versionId: String
) {
    trackUpscaleCompletedVersion(generation, versionId)
}
