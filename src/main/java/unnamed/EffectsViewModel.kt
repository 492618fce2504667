package unnamed

import java.util.ArrayList

class EffectsViewModel(
    private val scope: CreationsFetcher,
    private val repository: CinematicAttributes
) : BaseViewModel() {

    sealed class Event {
        data class OnEffectSelected(val effect: ImageItem?) : Event()
        data class OnUiReady(val mode: String?, val selectedEffects: List<ImageItem>) : Event()
    }

    data class UiState(
        val error: String? = null,
        val tabs: List<ImageEffectsTabsView> = emptyList()
    )

    private val _uiState = ReplayHelpers.stateFlowOf(UiState())
    val uiState = ValueFlow.asReadOnly(_uiState)
    var selectedEffects = ArrayList<ImageItem>()

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnUiReady -> {
                val mode = event.mode
                val savedState = ListUtils2.toArrayList(event.selectedEffects)
                // The selection is replaced by a list built from the event, and the same instance
                // is handed to the loading coroutine.
                selectedEffects = savedState

                CoroutineLauncher.launch(
                    ReplayHelpers.getViewModelScope(this),
                    null,
                    null,
                    LoadEffectsCoroutine(this, mode, savedState, null),
                    3
                )
            }

            is Event.OnEffectSelected -> {
                val effect = event.effect
                if (effect != null) {
                    val id = effect.id
                    val currentList = selectedEffects

                    // A nonzero id toggles: it is removed if present, otherwise appended. Items
                    // with id 0 are never added here, only removed.
                    if (id != 0) {
                        val existingIndex = selectedEffects.indexOfFirst { it.id == id }
                        if (existingIndex != -1) {
                            currentList.removeAt(existingIndex)
                        } else {
                            ListUtils.removeWhere(currentList) { it.id == effect.id }
                            selectedEffects.add(effect)
                        }
                    } else {
                        ListUtils.removeWhere(currentList) { it.id == effect.id }
                    }

                    // Every tab gets its own snapshot of the current selection.
                    val newTabs = _uiState.value.tabs.map { tab ->
                        ImageEffectsTabsView(
                            ListUtils2.toList(selectedEffects),
                            tab.id, tab.name, tab.effects, tab.type, tab.mode
                        )
                    }
                    var oldValue: UiState
                    // Only tabs is replaced. The error field keeps whatever is current at the
                    // moment of the swap, and the loop retries until the swap succeeds.
                    do {
                        oldValue = _uiState.value
                    } while (!_uiState.compareAndSet(oldValue, oldValue.copy(tabs = newTabs)))
                }
            }
        }
    }
}
