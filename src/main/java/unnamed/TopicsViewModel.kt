package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TopicsViewModel(
    val repository: CategoryRepository,
    val dispatcher: ResourceProvider
) : BaseViewModel() {

    val mutableState = MutableStateFlow(UiState())
    /**
     * The read-only view of mutableState. All updates go through mutableState.
     */
    val uiState = mutableState.asStateFlow()
    var searchQuery = ""

    /** The category (slug) whose topics are shown; set by the screen before loadTopics. */
    var category = ""

    /** Loads the topics of [category], each with its subcategories; a failure shows the generic error. */
    suspend fun loadTopics() {
        mutableState.update { it.copy(loading = true, error = null) }
        when (val result = repository.fetchCategories(category)) {
            is Result2.Success -> mutableState.update {
                it.copy(loading = false, topics = result.value.topics.filterIsInstance<Topic>())
            }
            is Result2.Failure -> mutableState.update {
                it.copy(loading = false, error = dispatcher.getString(R.string.generic_error_message))
            }
        }
    }

    data class UiState(
        val loading: Boolean = false,
        val topics: List<Topic> = emptyList(),
        val error: String? = null
    )
}
