/*
 * Sets the image URI in the preview UI state through an atomic copy-on-update of the state flow.
 */
package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import kotlinx.coroutines.flow.update

internal suspend fun PhotoPreviewViewModel.updateImageUri(uri: Uri) {
    uiState.update {
        it.copy(
            imageUri = uri
        )
    }
}
