/*
 * View model that exposes a loading flag, topics and an error as a state flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadingStateViewModel(
    private val repository: SearchResultFetcher,
    private val resources: ResourceProvider
) : BaseViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val topics: List<Topic> = emptyList(),
        val error: String? = null
    )

    private val _state = MutableStateFlow(UiState())
    /**
     * Read-only view of _state, so only this class can emit new states.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * The search term starts empty.
     */
    private var searchTerm: String = ""
}
