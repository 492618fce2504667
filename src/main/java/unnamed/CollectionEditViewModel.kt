package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import userdata.CollectionRepository

class CollectionEditViewModel(
    private val useCase: CollectionUpdateService,
    private val repository: CollectionRepository,
    private val collectionGateway: ModelDataSource
) : BaseViewModel() {

    data class UiState(
        val name: String = "",
        val description: String = "",
        val isPublic: Boolean = false,
        val validationErrors: List<ApiError.ValidationError>? = null,
        val showLoading: Boolean = false,
        val editingSuccessfully: Boolean = false,
        val editCollectionEnabled: Boolean = true,
        val error: AnalysisResult? = null,
    )

    private var count = 0

    private val _state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Reporting an error also clears showLoading, so loading stops whenever a failure arrives.
     * Passing null clears the error and still stops loading.
     */
    fun setError(error: AnalysisResult?) {
        _state.update { it.copy(showLoading = false, error = error) }
    }

    fun setPublic(isPublic: Boolean) {
        _state.update { it.copy(isPublic = isPublic) }
    }

}
