/*
 * Holds the edit-collection form state and saves edits through the collection detail source.
 * setPublic records the visibility. save sets loading, maps the visibility to a collection type
 * label and calls editCollection. A null result marks success, and anything else goes through
 * setError, which clears loading and stores the error. save does not use the validator.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.daltarel.freepik.data.remote.users.collections.CollectionType

class CollectionEditViewModel(
    // Two R8-typed slots, never read (CollectionRepository has no implementation that can be built).
    private val useCase: Any?,
    private val repository: Any?,
    private val collectionGateway: ModelDataSource,
    private val collections: CollectionDetailSource,
) : BaseViewModel() {

    data class UiState(
        val name: String = "",
        val description: String = "",
        val isPublic: Boolean = false,
        val validationErrors: List<CollectionFormError>? = null,
        val showLoading: Boolean = false,
        val editingSuccessfully: Boolean = false,
        val editCollectionEnabled: Boolean = true,
        val error: AnalysisResult? = null,
    )

    /** The id of the collection being edited. */
    var count = 0

    val validator = CollectionFormValidator()

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Loading is cleared here, so a failed save ends with showLoading false.
     */
    fun setError(error: AnalysisResult?) {
        mutableUiState.update { it.copy(showLoading = false, error = error) }
    }

    fun setPublic(isPublic: Boolean) {
        mutableUiState.update { it.copy(isPublic = isPublic) }
    }

    /** Saves name, description and visibility; the dialog closes once the edit succeeded. */
    suspend fun save(id: Int, name: String, description: String) {
        mutableUiState.update { it.copy(showLoading = true) }
        // The visibility is read from the state when save is called, so setPublic must come first
        // for the choice to apply.
        val type = if (uiState.value.isPublic) CollectionType.COLLECTION_PUBLIC.label else CollectionType.COLLECTION_PRIVATE.label
        when (val error = collections.editCollection(id, name, description, type)) {
            // Nothing in this class resets editingSuccessfully once it is true.
            null -> mutableUiState.update { it.copy(showLoading = false, editingSuccessfully = true) }
            else -> setError(error)
        }
    }
}
