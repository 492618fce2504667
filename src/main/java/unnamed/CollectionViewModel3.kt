package unnamed

import errors.UiError
import kotlinx.coroutines.flow.MutableStateFlow

class CollectionViewModel : BaseViewModel() {

    /**
     * Defaults mean the collection starts hidden and no error is set.
     */
    init {
        // Initial UI state; the flow is not kept
        MutableStateFlow(UiState())
    }

    /**
     * Immutable UI state for the collection screen.
     */
    data class UiState(
        val collectionVisibility: Boolean = false,
        val error: UiError? = null
    )
}
