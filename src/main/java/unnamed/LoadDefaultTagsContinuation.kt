/*
 * Loads default tags for the view model's search query and turns them into one status item per
 * CreationStatus, marking the status derived from the selected tags. It sets isLoading before the
 * request and clears it on both success and failure, storing a localized error message on failure.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class LoadDefaultTagsContinuation(private val viewModel: StatusPickerViewModel) {
    suspend fun invoke() {
        viewModel.mutableState.update { it.copy(isLoading = true) }

        // If the repository's data source is not a TagsDataSource, this cast throws
        // ClassCastException.
        when (val result = (viewModel.tagRepository.dataSource as TagsDataSource).getDefaultTags(viewModel.searchQuery)) {
            is Result2.Success -> {
                val defaultTags = result.data.filter { it.isDefault }
                viewModel.mutableState.update { currentState ->
                    val currentSlot =
                        CreationStatus.fromTags(viewModel.selectedTags)
                    val items = CreationStatus.entries.map { status ->
                        val matchingDefault = defaultTags.find { tag ->
                            tag.name.trim().lowercase().replace("\\s+".toRegex(), " ") == status.tagName()
                        }
                        StatusItem(
                            status = status,
                            tagId = matchingDefault?.id,
                            isSelected = status == currentSlot
                        )
                    }
                    currentState.copy(isLoading = false, items = items)
                }
            }

            is Result2.Failure -> {
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = StringResolver.getStringById(viewModel.resourceProvider, R.string.tags_load_error)
                    )
                }
            }
        }
    }
}
