package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The video edit chat configurator (the "pre-ctv" tool sheet): loads the video edit models the
 * service offers (GET mobile/clip-modify-modes) as chips, the default one selected, and lets the
 * user pick another before the chat starts.
 */
class VideoEditChatViewModel(
    private val videoModelsSource: VideoModelsSource,
) : BaseViewModel() {

    sealed interface Action {
        /** The sheet is shown for [params] (the tool's use case; null opens it with none). */
        data class Load(val params: UseCaseView?) : Action

        data class EditChip(val item: CustomChipsItem) : Action
    }

    private val mutableState = MutableStateFlow(VideoEditState())
    val state: StateFlow<VideoEditState> = mutableState.asStateFlow()

    /** The use case the sheet was opened for. */
    var useCase: UseCaseView? = null
        private set

    fun onAction(action: Action) {
        when (action) {
            is Action.Load -> {
                useCase = action.params
                // Loaded once; a new view of the same sheet keeps the user's choice.
                if (mutableState.value.chips.isEmpty()) viewModelScope.launch { loadChips() }
            }

            is Action.EditChip -> mutableState.update { state ->
                // Single choice: the tapped chip becomes the only selected one.
                state.copy(items = state.items.map { it.copy(isSelected = it.id == action.item.id) })
            }
        }
    }

    private suspend fun loadChips() {
        when (val result = videoModelsSource.handle()) {
            is Result2.Success -> {
                val models = result.value
                // The model flagged as default starts selected, else the first.
                val selectedId = (models.firstOrNull { it.isDefault } ?: models.firstOrNull())?.id
                val chips = models.map { CustomChipsItem(it.id, it.name, it.id == selectedId) }
                mutableState.update { it.copy(items = chips, initialItems = chips, chips = chips, error = null) }
            }

            is Result2.Failure -> mutableState.update { it.copy(error = result.value.toString()) }
        }
    }
}
