package unnamed

import kotlinx.coroutines.flow.update

/**
 * On failure, categories become the mapping of an empty list, replacing any earlier ones.
 */
internal suspend fun TemplateSelectorBottomFragmentViewModel.loadCategories(templateType: MediaType3) {
    when (val values = repository.source.fetchTemplateCategories(templateType)) {
        is Result2.Success -> {
            val data = mapper.map(values.value)
            _state.update { it.copy(categories = data) }
        }
        is Result2.Failure -> {
            val data = mapper.map(emptyList())
            _state.update { it.copy(categories = data) }
        }
    }
}
