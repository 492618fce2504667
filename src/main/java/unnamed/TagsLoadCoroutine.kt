/*
 * Loads the user's tags for the current query, setting isLoading while the use case runs, then
 * keeps only non-default tags and recomputes the selection, or shows a localized error.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

suspend fun TagsPickerViewModel.loadTags() {
        _uiState.update { it.copy(isLoading = true) }
        when (val result = getUserTagsUseCase(query)) {
            is Result.Success -> {
                tags = result.value.filter { !it.isDefault }
                _uiState.update { it.copy(isLoading = false, selectedTagSlugs = currentSelection()) }
            }
            is Result.Failure -> {
                _uiState.update { it.copy(isLoading = false, errorMessage = stringResolver.getStringById(R.string.tags_load_error)) }
            }
        }
    }
