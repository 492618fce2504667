package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TagEditorViewModel(
    internal val repository: TagRepository,
    internal val tagRepository: TagRepository,
    internal val savedStateHandle: ResourceProvider
) : BaseViewModel() {

    data class UiState(
        val name: String = "",
        val selectedColor: TagColor = TagColor.DEFAULT,
        val isLoading: Boolean = false,
        val error: String? = null,
        val updatedTag: UserTag? = null,
        val deletedTagId: Long? = null
    )

    /**
     * Only this view model and its coroutines write the state. Observers get a read-only view of
     * it.
     */
    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * The folder the tag belongs to and the tag's id. These are plain properties and not part of
     * the UiState, so changing them notifies no observer.
     */
    var folderReference: String = ""
    var tagId: Long = 0

    /** The tag as the sheet opened it, whose name and colour [resync] restores. */
    var initialTag: UserTag? = null

    fun selectColor(color: TagColor) {
        mutableUiState.update { it.copy(selectedColor = color) }
    }

    /** Restores the name and colour the tag had when the sheet opened; unknown colours become the default. */
    fun resync() {
        val initial = initialTag ?: return
        val color = TagColor.entries.firstOrNull { it.key.equals(initial.color.trim(), ignoreCase = true) } ?: TagColor.DEFAULT
        mutableUiState.update { it.copy(name = initial.name, selectedColor = color) }
    }

    /**
     * Sends the edited name and colour. A blank name or a save already running sends nothing;
     * success publishes the updated tag, failure the edit error text.
     */
    fun save() {
        val state = uiState.value
        val name = state.name.trim()
        if (name.isBlank() || state.isLoading) return
        mutableUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            repository.editTag(folderReference, tagId, name, state.selectedColor.key)
                .onSuccess {
                    val tag = UserTag(tagId, name, state.selectedColor.key, false, folderReference)
                    mutableUiState.update { it.copy(isLoading = false, updatedTag = tag) }
                }
                .onFailure {
                    mutableUiState.update {
                        it.copy(isLoading = false, error = savedStateHandle.getStringById(R.string.tag_edit_sheet_edit_error))
                    }
                }
        }
    }

    /** Deletes the tag unless a request is already running. */
    fun deleteTag() {
        if (uiState.value.isLoading) return
        viewModelScope.launch(block = EditTagDeleteCoroutine(this))
    }
}
