package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of the template selector sheet: the tabs built from the template categories of one
 * media type (loaded by loadCategories).
 */
class TemplateSelectorBottomFragmentViewModel(
    internal val repository: TemplateRepository,
    internal val mapper: TemplateTabsFactory,
) : BaseViewModel() {

    data class UiState(
        val categories: List<TemplateTab> = emptyList(),
    )

    internal val _state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _state.asStateFlow()
}
