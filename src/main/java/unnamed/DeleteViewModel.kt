/*
 * Holds the state of a delete screen in a mutable flow that starts as not loading, not deleted and
 * with no error, and exposes it read-only as uiState.
 */
package unnamed

import collections.DeleteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeleteViewModel(
    internal val repository: DeleteRepository,
    internal val navigator: ResourceProvider
) : BaseViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val isDeleted: Boolean = false,
        val error: String? = null
    )

    /**
     * Internal so that code in the same module can push new states, while collectors only see the
     * read-only view.
     */
    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()
}
