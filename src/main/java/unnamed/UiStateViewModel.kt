package unnamed

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UiStateViewModel @Inject constructor(
    private val savedStateHandle: TrackUserActionUseCase
) : BaseViewModel() {

    var lastQuery: String? = null

    /** The screen that opened the go-premium sheet (its analytics name). */
    var screen: String? = null

    /**
     * The go-premium sheet writes its type here from its arguments. Observers get the read-only
     * view, and uiMode stays null until it is set.
     */
    val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val uiMode: Int? = null,
        /** Which go-premium message the sheet shows. */
        val type: Int? = null
    )

}
