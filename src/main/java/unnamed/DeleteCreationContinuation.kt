package unnamed

import kotlinx.coroutines.flow.update

suspend fun MyUploadsFragmentViewModel.deleteCreation(creation: CreationModel) {
        // Only a successful delete refreshes the list; a failed one sets an error instead.
        if (navigator.repository.deleteCreationById(creation.creationId.toString())) loadMyUploads(refresh = true)
        else mutableUiState.update { it.copy(error = ApiError.MessageError(0)) }
    }
