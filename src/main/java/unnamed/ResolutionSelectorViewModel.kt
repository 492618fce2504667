/*
 * Holds a list of resolution strings and the chosen one, and publishes them as selectable adapter
 * rows through a StateFlow. OnUiReady sets both the list and the choice, while
 * OnResolutionSelected replaces only the choice. Each event rebuilds the whole row list in a
 * viewModelScope coroutine, so dataList follows the latest list and choice.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ResolutionSelectorViewModel(
    private val validationHelpers: ValidationHelpers
) : BaseViewModel() {

    // UiState for UI using StateFlow
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // ========================= INTERNAL STATE ===========================
    private var resolutions: List<String> = emptyList()
    /**
     * Starts empty; a value that matches no entry leaves every row unselected.
     */
    private var selectedResolution: String = ""

    // =============================== EVENTS ===============================
    sealed interface ResolutionEvent {
        data class OnResolutionSelected(val resolution: String) : ResolutionEvent
        data class OnUiReady(val resolutions: ArrayList<String>, val selectedResolution: String) : ResolutionEvent
    }

    // =============================== UI HANDLING ===============================
    fun onEvent(event: ResolutionEvent) {
        // Both branches end in a full rebuild; no single row is ever patched in place.
        when (event) {
            is ResolutionEvent.OnUiReady -> {
                resolutions = event.resolutions
                selectedResolution = event.selectedResolution
                prepareResolutionList()
            }
            is ResolutionEvent.OnResolutionSelected -> {
                // The value is not checked against resolutions; if it matches none, no row is
                // marked.
                selectedResolution = event.resolution
                prepareResolutionList()
            }
        }
    }

    // ========================= PRIVATE IMPLEMENTATION ===========================
    private fun prepareResolutionList() = viewModelScope.launch {
        // The fields are read when the coroutine runs, not when the event arrived. For example,
        // resolutions ["720p","1080p"] with "1080p" selected yields the rows (720p, unselected)
        // and (1080p, selected).
        _uiState.value = _uiState.value.copy(
            dataList = resolutions.toResolutionList(
                selectedResolution = selectedResolution,
                validationHelpers = validationHelpers
            )
        )
    }

    // =============================== MODELS ===============================
    data class UiState(
        val dataList: List<DelegateAdapterItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null
    )
}

/**
 * One selectable row per resolution, in the given order; only the row equal to selectedResolution
 * is marked selected (none when nothing matches). validationHelpers is not read.
 */
@Suppress("UNUSED_PARAMETER")
private fun List<String>.toResolutionList(
    selectedResolution: String,
    validationHelpers: ValidationHelpers,
): List<DelegateAdapterItem> = map { SelectableItem(id = it, selected = it == selectedResolution) }
