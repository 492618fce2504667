/*
 * Records a picked video's metadata under its input usage, rebuilds the state with buildState, and
 * marks the video ready. isLoading is raised first and cleared in the final update.
 */
package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.update

private suspend fun VideoEditChatConfiguratorFragmentViewModel.handleVideoSelected(
    metadata: ImageMetadata?,
    inputUsage: InputUsage
) {
    _uiState.update { it.copy(isLoading = true) }

    // uiImage is built from the metadata only when it is still null; after that it is copied with
    // the new metadata.
    this.uiImage = this.uiImage ?: UseCaseView(
        imageMetadata = metadata
    )

    // Metadata with a sourceUri but no identifier takes the first branch; anything else, null
    // included, takes the second. Both branches store, copy and rebuild the same way.
    when {
        metadata?.identifier == null && metadata?.sourceUri != null -> {
            // When metadataMap is null, nothing is stored and buildState receives null.
            metadataMap?.set(inputUsage, metadata)
            uiImage = uiImage?.copy(imageMetadata = metadata)
            val newState = this.buildState(uiImage, metadataMap)

            _uiState.update {
                it.copy(
                    state = newState,
                    isVideoReady = true,
                    isLoading = false
                )
            }
        }

        else -> {
            metadataMap?.set(inputUsage, metadata)
            uiImage = uiImage?.copy(imageMetadata = metadata)
            val newState = this.buildState(uiImage, metadataMap)

            _uiState.update {
                it.copy(
                    state = newState,
                    isVideoReady = true,
                    isLoading = false
                )
            }
        }
    }
}
