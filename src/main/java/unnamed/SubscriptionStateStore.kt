/*
 * Keeps the selection state for two pickers, time units and duration ranges, and publishes one
 * list of rows through uiState. dispatch writes the action's data into the properties before
 * launching a rebuild, so the rebuild reads the values the action set. Both pickers share the one
 * uiState, so each rebuild replaces whatever list the other one built.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SubscriptionStateStore(
    private val mapper: FeedItemMapper2
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    var timeUnits: List<Int> = emptyList()
        private set

    /**
     * Stays -1 until a time-unit action arrives, and no row is marked unless a unit equals it.
     */
    var selectedTime: Int = -1
        private set

    var selectedConfig: DurationConfig = DurationConfig.Short
        private set

    var availableRanges: List<DurationConfig> = emptyList()
        private set

    /**
     * State of the list shown on screen.
     */
    data class UiState(
        val dataList: List<DelegateAdapterItem> = emptyList()
    )

    sealed class Action {
        data class OnTimeUnitSelected(val timeUnit: Int): Action()
        /**
         * timeUnits is stored by reference, so later rebuilds map the caller's list.
         */
        data class OnUiReadyTimeUnits(val timeUnits: ArrayList<Int>, val selectedTime: Int): Action()
        data class OnDurationConfigSelected(val durationConfig: DurationConfig): Action()

        data class OnUiReadyDurationConfig(
            val selectedDurationConfig: DurationConfig,
            val availableDurationRanges: List<DurationConfig>
        ): Action()
    }

    /**
     * A selection action updates the stored selection and rebuilds the same list that the matching
     * OnUiReady action showed; a selection sent before its OnUiReady action maps an empty list.
     */
    fun dispatch(action: Action) {
        when (action) {
            is Action.OnUiReadyTimeUnits -> {
                timeUnits = action.timeUnits
                selectedTime = action.selectedTime

                viewModelScope.launch {
                    prepareTimeUnits()
                }
            }

            is Action.OnUiReadyDurationConfig -> {
                selectedConfig = action.selectedDurationConfig
                availableRanges = action.availableDurationRanges

                viewModelScope.launch {
                    updateDurationConfigs()
                }
            }

            is Action.OnDurationConfigSelected -> {
                selectedConfig = action.durationConfig

                viewModelScope.launch {
                    updateDurationConfigs()
                }
            }

            is Action.OnTimeUnitSelected -> {
                selectedTime = action.timeUnit

                viewModelScope.launch {
                    prepareTimeUnits()
                }
            }
        }
    }

    /** Lists the time units, marking the one equal to selectedTime. */
    private fun prepareTimeUnits() {
        // Example: timeUnits [5, 10, 15] with selectedTime 10 gives rows (5, false), (10, true),
        // (15, false).
        _uiState.value = UiState(timeUnits.map { unit -> TimeUnitItem(unit, unit == selectedTime) })
    }

    /** Lists the available duration ranges, marking selectedConfig. */
    private fun updateDurationConfigs() {
        // A selectedConfig that is absent from availableRanges leaves every row unmarked.
        _uiState.value = UiState(availableRanges.map { config -> DurationConfigItem(config, config == selectedConfig) })
    }
}

/** One duration range row; the range is its id, so changing the selection is a content change. */
internal data class DurationConfigItem(val config: DurationConfig, val isSelected: Boolean) : DelegateAdapterItem {
    override fun id(): Any = config

    override fun content(): Any = this
}
