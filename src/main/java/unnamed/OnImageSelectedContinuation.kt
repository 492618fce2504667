/*
 * Records or clears the image chosen for an input usage in selectedUsages, then refreshes the UI
 * state.
 */
package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

internal fun EditChatViewModel.onImageSelected(
    inputUsage: InputUsage,
    imageMetadata: ImageMetadata?,
) {
    // A null image removes the usage's selection.
    if (imageMetadata != null) {
        selectedUsages[inputUsage] = imageMetadata
    } else {
        selectedUsages.remove(inputUsage)
    }
    refreshUiState()
}
