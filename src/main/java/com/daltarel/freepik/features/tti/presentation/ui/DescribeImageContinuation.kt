/*
 * Encodes an image to base64, asks the image repository to describe it, and applies the
 * description to the prompt; each failure clears the describing flag and shows its error.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.update
import unnamed.Result2

internal suspend fun ImageGeneratorViewModel.describeImageForPrompt(imageMetadata: ImageMetadata) {
    // Each branch below must clear this flag, or the UI would stay in the describing state.
    setDescribing(true)
    when (val encoded = imageEncoder.encode(imageMetadata)) {
        is Result2.Success -> {
            when (val result = imageRepository.describe(encoded.value.base64)) {
                is Result2.Success -> {
                    setDescribing(false)
                    applyDescription(result.value.description, isGroupSelected = true)
                    notifyChanged()
                }
                is Result2.Failure -> {
                    setDescribing(false)
                    showError(result.value)
                }
            }
        }
        is Result2.Failure -> {
            _uiState.update { it.copy(isDescribing = false) }
            showError(encoded.value)
        }
    }
}
