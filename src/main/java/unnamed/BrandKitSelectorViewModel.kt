/*
 * Runs a brand kit picker screen: the UI sends events to onEvent, and the view model loads kits
 * from BrandKitRepository, tracks the selected kit and deletes kits. The raw kits live in items,
 * while the screen reads UiState. Only emitState turns items and selectedId into adapter rows, so
 * a change to items reaches the screen only after a later emitState call. A deletion removes the
 * row before the repository answers and puts the kit back if the call fails.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrandKitSelectorViewModel(
    private val repository: BrandKitRepository,
    private val router: BrandKitRouter,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Loaded kits in repository order; emitState builds the rows in UiState.items from this list.
     */
    private var items: List<BrandKit> = emptyList()
    /**
     * Set by the first OnUiReady, so any later OnUiReady only rebuilds rows and neither reloads
     * nor replaces the selection.
     */
    private var uiReadyHandled = false

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnUiReady -> {
                if (uiReadyHandled) {
                    emitState()
                    return
                }
                uiReadyHandled = true
                // The initial selection comes from the caller and may be null; after loading,
                // emitState drops it if no loaded kit has that id.
                _uiState.update { it.copy(selectedId = event.selectedId) }
                load()
            }

            // Retry reloads whatever the value of uiReadyHandled.
            Event.Retry -> load()

            is Event.OnKitClicked -> {
                // Clicking replaces the selection; emitState then marks only that kit's row as
                // selected.
                _uiState.update { it.copy(selectedId = event.kit.id) }
                emitState()
            }

            is Event.DeleteKit -> deleteKit(event.id)

            // Resets deleteFailed, so the next failed delete raises it again from false.
            Event.DeleteErrorShown -> _uiState.update { it.copy(deleteFailed = false) }
        }
    }

    /**
     * Clears the rows and flags and shows the skeleton before the request starts, so old rows or
     * errors are not shown during loading.
     */
    private fun load() {
        _uiState.update {
            it.copy(
                items = emptyList(),
                showSkeleton = true,
                loadFailed = false,
                isEmpty = false,
            )
        }
        viewModelScope.launch {
            when (val result = repository.getBrandKits()) {
                is Either.Right -> {
                    val list = result.value
                    items = list
                    _uiState.update { state ->
                        state.copy(
                            showSkeleton = false,
                            isEmpty = list.isEmpty(),
                        )
                    }
                    // Runs after showSkeleton and isEmpty are updated, so the rows and the
                    // selection check use the new list.
                    emitState()
                }

                is Either.Left -> {
                    // No rows are rebuilt here; UiState.items stays empty from the reset at the
                    // start of load.
                    items = emptyList()
                    _uiState.update { state -> state.copy(showSkeleton = false, loadFailed = true) }
                }
            }
        }
    }

    /**
     * Unknown ids are ignored. The row goes at once, and its index and kit are kept so a failed
     * delete can restore them.
     */
    private fun deleteKit(id: String) {
        val index = items.indexOfFirst { it.id == id }
        if (index < 0) return
        val removed = items[index]
        // Read before emitState, because emitState clears selectedId once the kit is no longer in
        // items.
        val wasSelected = _uiState.value.selectedId == id

        items = items.filter { it.id != id }
        emitState()

        viewModelScope.launch {
            when (repository.deleteBrandKit(id)) {
                is Either.Right -> {
                    // The router is called only when the deleted kit was the selected one.
                    if (wasSelected) router.onSelectedKitDeleted(true)
                }

                is Either.Left -> {
                    // The kit goes back at the index it had before removal, or at the end if the
                    // list has since shrunk, so the list order is restored.
                    items = items.toMutableList().also { it.add(index.coerceAtMost(it.size), removed) }
                    // Example: "a" is selected and "a" is deleted, so emitState sets selectedId to
                    // null; on failure it goes back to "a". A kit picked in the meantime is kept.
                    if (wasSelected && _uiState.value.selectedId == null) {
                        _uiState.update { it.copy(selectedId = id) }
                    }
                    emitState()
                    // Set after the rows are rebuilt; DeleteErrorShown clears it.
                    _uiState.update { it.copy(deleteFailed = true) }
                }
            }
        }
    }

    // Drops a selection that no longer matches a loaded kit and rebuilds the list items.
    private fun emitState() {
        // Example: selectedId "k2" with items k1 and k3 gives null, so no row is selected and the
        // stale id leaves the state.
        val selectedId = _uiState.value.selectedId
            ?.takeIf { id -> items.any { it.id == id } }
        val mapped = items.map { BrandKitView.Factory.fromScheme(it, isSelected = it.id == selectedId) }
        _uiState.update {
            it.copy(items = mapped, selectedId = selectedId)
        }
    }

    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val selectedId: String? = null,
        val showSkeleton: Boolean = false,
        val loadFailed: Boolean = false,
        val isEmpty: Boolean = false,
        val deleteFailed: Boolean = false,
    )

    sealed interface Event {
        data class OnUiReady(val selectedId: String?) : Event
        data object Retry : Event
        data class OnKitClicked(val kit: BrandKitView) : Event
        data class DeleteKit(val id: String) : Event
        data object DeleteErrorShown : Event
    }
}
