/*
 * Publishes a selectable list as a StateFlow of UiState that the UI reads through state. Init
 * either ends loading at once with no cells, or loads creations for the identifiers in
 * viewModelScope, keeps them and publishes one Cell per creation. CellTapped rewrites every cell's
 * isSelected flag and records the tapped id. selectedItem matches the current selectedId against
 * the creations kept from the last load.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for a list of items loaded by identifier, one of which can be selected.
 */
class SelectableListViewModel(
    private val repository: SelectableItemsRepository,
) : BaseViewModel() {
    /**
     * isLoading starts true, so the UI shows loading until an Init publishes.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val items: List<Cell> = emptyList(),
        val selectedId: String? = null,
        val error: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    /**
     * Read-only view of _state, which only handleAction changes.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Creations loaded for the requested identifiers.
     */
    private var creations: List<Creation> = emptyList()

    /** The loaded creation whose identifier is the selected id, if any. */
    val selectedItem: Creation?
        get() = _state.value.selectedId?.let { id -> creations.firstOrNull { it.identifier == id } }

    fun handleAction(action: ViewAction) {
        when (action) {
            is ViewAction.Init -> {
                if (action.identifiers.isEmpty()) {
                    // No load starts; the initial selection id is still recorded.
                    _state.update { it.copy(isLoading = false, items = emptyList(), selectedId = action.initialSelectedId) }
                } else {
                    viewModelScope.launch {
                        // creations is set before state is published, so selectedItem can resolve
                        // the selection once the UI sees the new cells; a failing load is not
                        // caught here and state is left unchanged.
                        creations = repository.loadCreationsByIdentifiers(action.identifiers)

                        // A null identifier becomes an empty id, and the prompt becomes the label.
                        val selectableItems =
                            creations.map { creation ->
                                Cell(
                                    id = creation.identifier.orEmpty(),
                                    label = creation.prompt,
                                    isSelected = creation.identifier == action.initialSelectedId,
                                )
                            }

                        _state.update {
                            it.copy(
                                isLoading = false,
                                items = selectableItems,
                                selectedId = action.initialSelectedId,
                            )
                        }
                    }
                }
            }
            is ViewAction.CellTapped -> {
                // update applies the change to the latest state; a tapped id matching no cell
                // clears every flag but is still stored as selectedId.
                _state.update { currentState ->
                    val updatedItems =
                        currentState.items.map { item ->
                            item.copy(isSelected = item.id == action.identifier)
                        }
                    currentState.copy(items = updatedItems, selectedId = action.identifier)
                }
            }
        }
    }

    /** One creation of the list: its identifier, its prompt as label, and whether it is picked. */
    data class Cell(
        val id: String,
        val label: String,
        val isSelected: Boolean,
    )

    /**
     * Init loads or empties the list; CellTapped changes the selection.
     */
    sealed interface ViewAction {
        data class Init(
            val identifiers: List<String>,
            val initialSelectedId: String?,
        ) : ViewAction

        data class CellTapped(
            val identifier: String,
        ) : ViewAction
    }
}
