package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One page of the use-case categories screen: the use cases of one category, or of every category
 * whose titles match the search typed in the screen's bar.
 */
class UseCaseCategoryViewModel(
    internal val itemLookup: UseCaseLookup,
    internal val mapper: UseCaseViewMapper,
) : BaseViewModel() {

    data class UiState(
        val showSkeleton: Boolean = true,
        val showEmpty: Boolean = false,
        val items: List<UseCaseView> = emptyList(),
        val message: String? = null,
        val openUseCase: UseCaseView? = null,
    )

    sealed interface Action {
        data class LoadCategory(val category: UseCaseCategorySection) : Action
        data class Search(val query: String) : Action
        data class UseCaseClicked(val useCase: UseCaseView) : Action
        data object UseCaseOpened : Action
        data object MessageShown : Action
    }

    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var category: UseCaseCategorySection? = null
    private var job: Job? = null

    fun onAction(action: Action) {
        when (action) {
            is Action.LoadCategory -> {
                category = action.category
                load(action.category)
            }
            is Action.Search -> {
                // An empty query goes back to the category's own list.
                job?.cancel()
                job = if (action.query.isEmpty()) {
                    category?.let { load(it) }
                } else {
                    viewModelScope.launch { SearchUseCasesCoroutine(this@UseCaseCategoryViewModel, action.query)() }
                }
            }
            is Action.UseCaseClicked -> _uiState.update { it.copy(openUseCase = action.useCase) }
            Action.UseCaseOpened -> _uiState.update { it.copy(openUseCase = null) }
            Action.MessageShown -> _uiState.update { it.copy(message = null) }
        }
    }

    private fun load(section: UseCaseCategorySection): Job {
        job?.cancel()
        return viewModelScope.launch {
            _uiState.update { it.copy(showSkeleton = it.items.isEmpty()) }
            val items = mapper.mapAll(itemLookup.loadItems(section.id))
            _uiState.update { it.copy(showSkeleton = false, showEmpty = items.isEmpty(), items = items) }
        }.also { job = it }
    }
}
