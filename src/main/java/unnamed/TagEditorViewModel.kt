package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TagEditorViewModel(
    private val repository: TagRepository,
    private val tagRepository: TagRepository,
    private val savedStateHandle: ResourceProvider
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
     * Only this view model writes the state. Observers get a read-only view of it.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * These are plain properties and not part of the UiState, so changing them notifies no
     * observer.
     */
    var searchQuery: String = ""
    var lastSyncTime: Long = 0
}
