package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class TagsViewModel(
    private val tagRepository: AnalyticsTracking,
    private val assignTagUseCase: TagUseCase,
    private val unassignTagUseCase: TagUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Every state change goes through update, which applies its change atomically, so concurrent
     * writers don't lose each other's fields.
     */
    internal val mutableState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    private var searchQuery = ""
    private var selectedTags = emptyList<UserTag>()
    private var lastUpdateTimestamp = 0L

    /** The creation whose review status the picker sets, and the folder it belongs to. */
    private var folderReference = ""
    private var creationId = 0L

    data class UiState(
        val isLoading: Boolean = false,
        val items: List<StatusItem> = emptyList(),
        val error: String? = null,
        val dismiss: Boolean = false,
        val showPaywall: Boolean = false,
        val changed: Boolean = false,
    )

    /** The picker's arguments: the creation, its folder and the tags it carries now. */
    fun setCreationContext(folderReference: String, creationId: Long, currentTags: List<UserTag>) {
        this.folderReference = folderReference
        this.creationId = creationId
        selectedTags = currentTags
    }

    /**
     * Loads the folder's default tags and lists the review statuses, each with the tag that stands
     * for it; the creation's current status is the selected one (no status when it carries none).
     */
    fun loadDefaultTags() {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = assignTagUseCase.loadTags(folderReference)) {
                is Result2.Success -> {
                    val defaults = result.value.filter { it.isDefault }
                    val current = CreationStatus.fromTags(selectedTags.filter { it.isDefault }.map { it.name })
                    val items = CreationStatus.reviewStatuses.map { status ->
                        val tag = defaults.firstOrNull { CreationStatus.apiValueOf(it.name) == status }
                        StatusItem(status, tag?.id, status == current)
                    }
                    lastUpdateTimestamp = System.currentTimeMillis()
                    mutableState.update { it.copy(isLoading = false, items = items) }
                }
                is Result2.Failure -> handleEvent(result.error)
            }
        }
    }

    /**
     * Moves the creation to [item]'s status: the current status tag comes off, the new one goes on
     * (no status puts none on), then the picker closes with changed set. Picking the current status
     * only closes it.
     */
    fun onStatusSelected(item: StatusItem) {
        if (uiState.value.isLoading) return
        if (item.isSelected) {
            mutableState.update { it.copy(dismiss = true) }
            return
        }
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val oldTags = selectedTags.filter { it.isDefault && CreationStatus.apiValueOf(it.name) != CreationStatus.NO_STATUS }
            for (old in oldTags) {
                val removed = unassignTagUseCase.unassign(folderReference, creationId, old.id)
                if (removed is Result2.Failure) {
                    handleEvent(removed.error)
                    return@launch
                }
                selectedTags = selectedTags.filter { it.id != old.id }
            }
            val newTagId = item.tagId
            if (newTagId != null) {
                val added = assignTagUseCase.assign(folderReference, creationId, newTagId)
                if (added is Result2.Failure) {
                    handleEvent(added.error)
                    if (oldTags.isNotEmpty()) {
                        mutableState.update { it.copy(changed = true) }
                        loadDefaultTags()
                    }
                    return@launch
                }
            }
            mutableState.update { it.copy(isLoading = false, changed = true, dismiss = true) }
        }
    }

    /**
     * PaywallRequired dismisses the screen and asks for the paywall. Every other error keeps the
     * screen open with one generic assign error.
     */
    fun handleEvent(error: GenerationError) {
        when (error) {

            is ApiError.PaywallRequired -> {
                // error is left as it was on this path.
                mutableState.update { it.copy(isLoading = false, dismiss = true, showPaywall = true) }
            }

            else -> {
                // dismiss and showPaywall keep their previous values here.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = resourceProvider.getStringById(R.string.tags_assign_error),
                    )
                }
            }
        }
    }

}
