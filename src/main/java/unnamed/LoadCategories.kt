/*
 * Fetches categories for a template type and stores the tabs mapped from them in the view model
 * state.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun TemplateSelectorBottomFragmentViewModel.loadCategories(templateType: MediaType3) {
    when (val values = repository.getCategories(templateType.apiValue)) {
        is ResultWrapper.Success -> {
            val data = mapper.buildTabs(values.value)
            _state.update { it.copy(categories = data) }
        }
        is ResultWrapper.Failure -> {
            val data = mapper.buildTabs(emptyList())
            _state.update { it.copy(categories = data) }
        }
    }
}
