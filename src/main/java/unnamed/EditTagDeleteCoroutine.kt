/*
 * Deletes the view model's current tag as a suspend function value. The UI state is marked as
 * loading first, then the repository result either clears loading and records the deleted id, or
 * clears loading and sets a localized error message.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class EditTagDeleteCoroutine(
  private val viewModel: TagEditorViewModel,
  @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.mutableUiState.update {
      it.copy(isLoading = true)
    }

    viewModel.tagRepository
      .deleteTag(viewModel.folderReference, viewModel.tagId)
      .onSuccess {
        viewModel.mutableUiState.update {
          // deletedTagId receives the tag id, the same value passed to deleteTag.
          it.copy(isLoading = false, deletedTagId = viewModel.tagId)
        }
      }
      .onFailure {
        viewModel.mutableUiState.update {
          it.copy(
            isLoading = false,
            error = viewModel.savedStateHandle.getStringById(R.string.tags_delete_error)
          )
        }
      }
  }
}
