/*
 * Handles a picked end frame in the view model. The body runs when no frame is given, or when
 * loadVideoRef reports false for it. It then rewrites the current clip's end keyframe as an image
 * at that URI and replaces and resets the state. After that it pushes the URI to the UI flow,
 * fetches cloud config and clears pending state.
 */
package unnamed

import android.net.Uri

internal suspend fun VideoGeneratorFragmentViewModel.endFramePickedCoroutine(frameUri: Uri?) {
    if (frameUri == null || !loadVideoRef(frameUri, "endFrame")) {
        if (frameUri == null) {
            updateTitle("@endframe")
        }
        if (frameUri == null) {
            endFrameUri = null
        }
        val currentVideoDetails = currentState

        // Update clip reference
        val updatedClip = currentVideoDetails.clip.let { clip ->
            clip.copy(
                references = clip.references.let { reference ->
                    reference.copy(
                        keyframes = reference.keyframes?.let { keyFrame ->
                            keyFrame.copy(
                                end = keyFrame.end?.copy(
                                    type = ReferenceType.IMAGE.value,
                                    uri = frameUri,
                                ),
                            )
                        },
                    )
                },
            )
        }

        // Update state
        val newState = currentVideoDetails.copy(clip = updatedClip)
        currentState = newState
        reset()

        audioUri = frameUri
        uiStateFlow.updateAndGet { current ->
            current.copy(endFrameUri = frameUri)
        }
        fetchCloudConfig()

        clearPendingState()
    }
}
