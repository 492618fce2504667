package com.daltarel.freepik.features.camera.presentation.ui

import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.update
import unnamed.ApiError
import unnamed.UseCaseView

/**
 * Handles a use case click from the photo preview bottom sheet.
 *
 * @param viewModel The PhotoPreviewBottomSheetViewModel instance
 * @param useCaseView The selected use case
 * @param imageMetadata The metadata of the loaded image
 */
internal suspend fun describeImage(
    viewModel: PhotoPreviewBottomSheetViewModel,
    useCaseView: UseCaseView,
    imageMetadata: ImageMetadata?
) {
    // The result decides whether a locked use case may continue or must stop at the premium
    // prompt.
    val isPro = viewModel.photoSource.invoke()

    // Locked use cases are only available to premium users.
    if (useCaseView.resourceContentAccess == ResourceContentAccess.LOCKED && !isPro) {
        viewModel.uiState.update {
            it.copy(
                showGoPremium = true
            )
        }
        // Returning here leaves pendingUseCase and error unchanged, so the premium prompt is the
        // only state change.
        return
    }

    if (imageMetadata != null) {
        // The pending use case carries this image's metadata, not whatever the selected use case
        // held before.
        val actualUseCase = useCaseView.copy(imageMetadata = imageMetadata)

        viewModel.uiState.update {
            it.copy(
                pendingUseCase = actualUseCase
            )
        }

        return
    }

    // No metadata for the image: report an error.
    viewModel.uiState.update {
        it.copy(
            error = if (ApiError.ImageFormatError != null) {
                viewModel.resourceProvider.getStringById(R.string.image_format_error)
            } else {
                viewModel.resourceProvider.getStringById(R.string.generic_error_message)
            }
        )
    }
}
