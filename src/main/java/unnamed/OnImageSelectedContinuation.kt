package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

internal fun EditChatConfiguratorFragmentViewModel.onImageSelected(
    inputUsage: InputUsage,
    imageMetadata: ImageMetadata?,
) {
    // If the map is null, no metadata is stored, but updateState still runs.
    metadataByInput?.let { map ->
        if (imageMetadata != null) {
            map[inputUsage] = imageMetadata
        } else {
            map.remove(inputUsage)
        }
    }
    updateState()
}
