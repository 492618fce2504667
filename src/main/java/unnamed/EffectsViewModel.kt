/*
 * Keeps the chosen image effects and the tab list for an effects screen, and updates both from UI
 * events. OnUiReady copies the incoming selection into selectedEffects and launches loadEffects in
 * viewModelScope. OnEffectSelected toggles one effect by id in that same list, then republishes
 * every tab with a snapshot of it. selectedEffects is replaced on OnUiReady and changed in place
 * on each selection, and the list handed to loadEffects is that same instance.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * [effectsApi] is where the effects are loaded from (LoadEffectsCoroutine); the graph passes it
 * (without one nothing loads).
 */
class EffectsViewModel @JvmOverloads constructor(
    internal val repository: CinematicAttributes,
    internal val effectsApi: FreepikApi? = null,
) : BaseViewModel() {

    sealed class Event {
        data class OnEffectSelected(val effect: ImageEffectItem?) : Event()
        data class OnUiReady(val mode: String?, val selectedEffects: List<ImageEffectItem>) : Event()
    }

    data class UiState(
        val error: String? = null,
        val tabs: List<ImageEffectsTabsView> = emptyList()
    )

    internal val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    var selectedEffects = ArrayList<ImageEffectItem>()

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnUiReady -> {
                val mode = event.mode
                // The copy keeps later toggles from changing the caller's list.
                val savedState = ArrayList(event.selectedEffects)
                selectedEffects = savedState

                viewModelScope.launch { loadEffects(mode, savedState) }
            }

            is Event.OnEffectSelected -> {
                val effect = event.effect
                if (effect != null) {
                    val id = effect.id
                    val currentList = selectedEffects

                    // An effect with id 0 is never added, and any selected entries with id 0 are
                    // dropped. Otherwise selection toggles: with [5] selected, choosing 5 empties
                    // the list and choosing 7 gives [5, 7].
                    if (id != 0L) {
                        val existingIndex = selectedEffects.indexOfFirst { it.id == id }
                        if (existingIndex != -1) {
                            currentList.removeAt(existingIndex)
                        } else {
                            currentList.removeAll { it.id == effect.id }
                            selectedEffects.add(effect)
                        }
                    } else {
                        currentList.removeAll { it.id == effect.id }
                    }

                    // toList gives each tab its own snapshot, so later in-place toggles do not
                    // alter tabs that are already published.
                    val newTabs = _uiState.value.tabs.map { tab ->
                        ImageEffectsTabsView(
                            id = tab.id, name = tab.name, type = tab.type, mode = tab.mode,
                            selectedEffects = selectedEffects.toList(), effects = tab.effects
                        )
                    }
                    // The loop retries until no other writer has changed the state in between. It
                    // keeps that writer's other fields and sets only the tabs built above.
                    var oldValue: UiState
                    do {
                        oldValue = _uiState.value
                    } while (!_uiState.compareAndSet(oldValue, oldValue.copy(tabs = newTabs)))
                }
            }
        }
    }
}
