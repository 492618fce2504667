package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TopicsViewModel(
    val repository: CategoryRepository,
    val dispatcher: ResourceProvider
) : BaseViewModel() {

    val mutableState = MutableStateFlow(UiState())
    /**
     * The read-only view of mutableState. All updates go through mutableState.
     */
    val uiState = mutableState.asStateFlow()
    var searchQuery = ""

    data class UiState(
        val loading: Boolean = false,
        val topics: List<Topic> = emptyList(),
        val error: String? = null
    )
}
