package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagRequestScheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The tags sheet of one creation in a projects folder: the folder's own tags (not the default
 * status tags), filtered by the search text, each checked when the creation carries it. Toggling a
 * tag assigns it to or removes it from the creation at once.
 */
class TagsPickerViewModel(
    private val api: FreepikApi,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val filteredTags: List<DelegateAdapterItem> = emptyList(),
        val showCreateTagSheet: Boolean = false,
        val showEditTagSheet: UserTag? = null,
        val shouldDismiss: Boolean = false,
        val errorMessage: String? = null,
        val tagsChanged: Boolean = false,
        val tagsShowPaywall: Boolean = false,
    )

    internal val mutableState = MutableStateFlow(UiState())
    val state = mutableState.asStateFlow()

    var folderReference: String = ""
    var creationId: Long = 0L

    /** The folder's tags, the ones the creation carries, and the search text. */
    var userTags: List<UserTag> = emptyList()
    var selectedTags: List<UserTag> = emptyList()
    var searchQuery: String = ""

    /** Takes the sheet's arguments and loads the folder's tags. */
    fun init(folderReference: String, creationId: Long, currentTags: List<UserTag>) {
        this.folderReference = folderReference
        this.creationId = creationId
        selectedTags = currentTags
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = safeApiCall { api.getProjectTags(folderReference) }) {
                is Result2.Success -> {
                    userTags = result.value.data.orEmpty()
                        .map { ProjectTagMapper.toDomain(it, folderReference) }
                        .filter { !it.isDefault }
                    mutableState.update { it.copy(isLoading = false, filteredTags = filteredTags()) }
                }
                is Result2.Failure -> mutableState.update {
                    it.copy(isLoading = false, errorMessage = resourceProvider.getStringById(R.string.tags_load_error))
                }
            }
        }
    }

    /**
     * The rows for the current search: the matching tags (checked when selected) and, last, the row
     * that creates a new tag.
     */
    fun filteredTags(): List<DelegateAdapterItem> {
        val query = searchQuery.trim()
        val selectedIds = selectedTags.map { it.id }.toSet()
        return buildList {
            userTags.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
                .forEach { add(TagCheckItemView(it, it.id in selectedIds)) }
            add(CreateTagRowItem(query))
        }
    }

    /**
     * Assigns an unchecked tag or removes a checked one. A paywall answer closes the sheet with the
     * paywall flag; any other failure shows the assign error and keeps the selection.
     */
    fun onTagToggled(item: TagCheckItemView) {
        if (state.value.isLoading) return
        val tag = item.tag
        val wasSelected = selectedTags.any { it.id == tag.id }
        mutableState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            val result = safeApiCall {
                if (wasSelected) {
                    val response = api.removeCreationTag(folderReference, creationId, tag.id)
                    if (!response.isSuccessful) throw HttpException(response)
                } else {
                    api.assignCreationTag(folderReference, creationId, AssignTagRequestScheme(tag.id))
                }
            }
            when (result) {
                is Result2.Success -> {
                    selectedTags = if (wasSelected) selectedTags.filter { it.id != tag.id } else selectedTags + tag
                    mutableState.update { it.copy(isLoading = false, filteredTags = filteredTags(), tagsChanged = true) }
                }
                is Result2.Failure -> {
                    val error = result.error
                    if (error is ApiError.PaywallRequired || error is ApiError.SubscriptionRequired) {
                        mutableState.update { it.copy(isLoading = false, tagsShowPaywall = true, shouldDismiss = true) }
                    } else {
                        mutableState.update {
                            it.copy(isLoading = false, errorMessage = resourceProvider.getStringById(R.string.tags_assign_error))
                        }
                    }
                }
            }
        }
    }

    fun onEditTagClicked(item: TagCheckItemView) {
        mutableState.update { it.copy(showEditTagSheet = item.tag) }
    }

    fun onCreateNewTagClicked(item: CreateTagRowItem) {
        mutableState.update { it.copy(showCreateTagSheet = true) }
    }
}

/** The last row of the tags sheet, which opens the create-tag sheet; [query] is the search text. */
data class CreateTagRowItem(val query: String) : DelegateAdapterItem {
    override fun id(): Any = "create-tag-row"

    override fun content(): Any = this
}
