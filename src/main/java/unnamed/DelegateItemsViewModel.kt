/*
 * Holds a paged list screen's state in a MutableStateFlow and exposes it read-only as state. View
 * events are dispatched to coroutines in viewModelScope that load, page or delete projects.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DelegateItemsViewModel(
    val interactor: ContentLoader,
    val router: collections.DeleteRepository,
    val resourceProvider: ResourceProvider
) : BaseViewModel() {

    val uiState = MutableStateFlow(value = UiState())
    val state = uiState.asStateFlow()

    /**
     * Data
     */
    var currentPage = 1

    /**
     * View events
     */
    fun handleEvent(event: ViewEvent) {
        // Each event launches its own coroutine, so events handled close together are not run one
        // after another.
        when (event) {
            is ViewEvent.UiReady -> viewModelScope.launch {
                // false marks this as a first load (skeleton) rather than a refresh.
                loadProjects(isRefresh = false)
            }
            is ViewEvent.OnReachLimit -> viewModelScope.launch {
                loadMoreProjects()
            }
            is ViewEvent.OnDelete -> viewModelScope.launch {
                deleteProject(event.project)
            }
        }
    }

    /**
     * Clears both loading flags, sets emptyView from the data already in state, and stores the
     * given string in the error field.
     */
    fun updateQuery(query: String) {
        uiState.update {
            it.copy(
                showSkeleton = false,
                isRefreshing = false,
                emptyView = state.value.data.isEmpty(),
                error = query,
            )
        }
    }

    /**
     * The defaults describe an idle screen: nothing loading, no items and no error.
     */
    data class UiState(
        val showSkeleton: Boolean = false,
        val isRefreshing: Boolean = false,
        val emptyView: Boolean = false,
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null,
    )

    sealed interface ViewEvent {
        data object UiReady : ViewEvent
        data object OnReachLimit : ViewEvent
        data class OnDelete(val project: ProjectView) : ViewEvent
    }
}
