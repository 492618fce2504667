/*
 * Holds the create-tag sheet's state in a StateFlow: the typed name, chosen colour, a loading
 * flag, an error message, a paywall flag and the created tag. Name and colour edits replace _state
 * with updated copies. createTag sends the stored tagName and colorId, together with the parent
 * tag's id, to the repository's service, and maps the Result2 outcome onto the state. init must
 * run before createTag, because until then tagName is empty and colorId is 0.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CreateTagViewModel(
    @JvmField val savedState: SavedStateHandle,
    @JvmField val repository: TagsRepository,
    @JvmField val resources: ResourceProvider,
) : BaseViewModel() {

    @JvmField var colorId: Long = 0L

    data class UiState(
        val name: String = "",
        val selectedColor: TagColor = TagColor.VIOLET,
        val isLoading: Boolean = false,
        val error: String? = null,
        val showPaywall: Boolean = false,
        val createdTag: UserTag? = null,
    )

    /**
     * Changes go through update, which applies each change against the latest value, so concurrent
     * edits are not lost.
     */
    @JvmField val _state = MutableStateFlow(UiState())
    @JvmField val state: StateFlow<UiState> = _state.asStateFlow()

    @JvmField var tagName: String = ""

    /**
     * On success this clears isLoading and stores parentTag itself as createdTag. On failure it
     * hands the error to showError, which also clears isLoading.
     */
    suspend fun createTag(parentTag: UserTag) {
        when (
            val result = repository.service.createTag(
                tagName,
                colorId,
                parentTag.id,
            )
        ) {
            is Result2.Success<*> -> {
                _state.update { it.copy(isLoading = false, createdTag = parentTag) }
            }
            is Result2.Failure -> showError(result.error)
        }
    }

    /** The sheet's arguments: the folder reference goes in tagName and the creation id in colorId. */
    fun init(folderReference: String, creationId: Long) {
        tagName = folderReference
        colorId = creationId
    }

    fun onNameChanged(name: String) {
        _state.update { it.copy(name = name) }
    }

    fun onColorSelected(color: TagColor) {
        _state.update { it.copy(selectedColor = color) }
    }

    /** Creates the typed tag in the chosen colour; a blank name or a save already running sends nothing. */
    fun onSaveClicked() {
        val current = state.value
        if (current.name.isBlank() || current.isLoading) return
        // The name is trimmed so surrounding spaces are not saved, and the colour is passed as its
        // key rather than the enum value.
        viewModelScope.launch { saveTag(current.name.trim(), current.selectedColor.key) }
    }

    /**
     * A SubscriptionRequired error raises the paywall flag instead of setting a message. Any other
     * error sets the generic create-error string from resources.
     */
    fun showError(error: ApiError) {
        if (error is ApiError.SubscriptionRequired) {
            _state.update { it.copy(isLoading = false, showPaywall = true) }
        } else {
            _state.update {
                it.copy(
                    isLoading = false,
                    error = resources.getStringById(R.string.tags_create_error),
                )
            }
        }
    }
}
