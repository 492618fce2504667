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

    /**
     * Only this class writes the state. Observers get a read-only view, and uiMode stays null
     * until it is set.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val uiMode: Int? = null
    )

}
