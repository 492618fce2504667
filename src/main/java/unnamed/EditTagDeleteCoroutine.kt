package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class EditTagDeleteCoroutine(private val viewModel: EditTagViewModel) {
  suspend operator fun invoke() {
    // Loading is shown before the remote call, and both outcomes clear it.
    viewModel.mutableUiState.update {
      it.copy(isLoading = true)
    }

    when (val response = viewModel
      .tagRepository.remoteDataSource
      .deleteTag(viewModel.searchQuery, viewModel.lastSyncTime)
    ) {
      is Result.Success -> {
        viewModel.mutableUiState.update {
          // deletedTagId receives lastSyncTime, the same value passed to deleteTag.
          it.copy(isLoading = false, deletedTagId = viewModel.lastSyncTime)
        }
      }

      is Result.Failure -> {
        // On failure deletedTagId is left unchanged and a localized error message is set.
        viewModel.mutableUiState.update {
          it.copy(
            isLoading = false,
            error = getStringById(
              viewModel.savedStateHandle,
              R.string.tags_delete_error
            )
          )
        }
      }
    }
  }
}
