/*
 * Turns a generated image into an ImageMetadata and stores it, paired with the chosen action, as
 * the selected image in the view model state.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.Action2
import kotlinx.coroutines.flow.update
import unnamed.ImageGeneratedItem
import unnamed.ResultWrapper

private suspend fun ImageGeneratorFragmentViewModel.imageUriForAction(
        imageGeneratedView: ImageGeneratedItem,
        action: Action2
    ) {
        // An existing imageUrl wins; otherwise the URI comes from a local bitmap save or a
        // creation lookup.
        val imageUri = imageGeneratedView.imageUrl ?: run {
            // EDIT and UPSCALER skip the bitmap and always look up the stored creation.
            if (imageGeneratedView.bitmap != null && action != Action2.EDIT && action != Action2.UPSCALER) {
                temporaryStorage.save("temp_creation", imageGeneratedView.bitmap).toString()
            } else {
                // A failed lookup, or a success with no creation, yields an empty string rather
                // than an error.
                when (val result = creationUseCase.jobRepository.getCreation(imageGeneratedView.creationId)) {
                    is ResultWrapper.Success -> result.value?.imageUrl ?: ""
                    is ResultWrapper.Failure -> ""
                }
            }
        }
        val ref = Uri.parse(imageUri)
        val uri = Uri.parse(imageUri)
        
        val image = ImageMetadata(
            imageUri = ref,
            pathReal = uri,
            displayName = imageGeneratedView.creationId.toString(),
            creationId = imageGeneratedView.creationId.toLong()
        )
        _state.update { it.copy(selectedImage = image to action) }
    }
