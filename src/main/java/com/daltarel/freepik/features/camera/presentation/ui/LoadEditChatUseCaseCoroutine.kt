package com.daltarel.freepik.features.camera.presentation.ui

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.update

internal suspend fun PhotoPreviewViewModel.loadEditChatUseCase(imageMetadata: ImageMetadata) {
    // The result is stored even when it is null, clearing any previous model
    val model = repository.findEditWithIaModel(imageMetadata)
    currentUseCaseView = model
    // When no model is found, isLocked keeps whatever value it had before; only a found model
    // changes it.
    if (model == null) return
    uiState.update {
        it.copy(
            isEditImageLocked = model.resourceContentAccess == ResourceContentAccess.LOCKED
        )
    }
}
