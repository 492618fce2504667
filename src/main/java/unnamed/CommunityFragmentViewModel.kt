package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * State of the community tab: everyone's finished creations from the explorer, page by page, for
 * all tools or only videos. The seed is chosen once, so every page of one view model keeps the
 * same order; a refresh picks a new one.
 */
class CommunityFragmentViewModel(
    private val dataSource: CommunityDataSource,
) : BaseViewModel() {

    enum class Filter { ALL, VIDEOS }

    /** One creation of the grid; [page] is the explorer page it came from. */
    data class Item(
        val id: Long,
        val previewUrl: String,
        val width: Int,
        val height: Int,
        val isVideo: Boolean,
        val page: Int,
        val creation: Creation,
    )

    data class UiState(
        val items: List<Item> = emptyList(),
        val filter: Filter = Filter.ALL,
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val hasNextPage: Boolean = true,
        val error: ApiError? = null,
    ) {
        val isEmpty: Boolean get() = items.isEmpty() && !loading && !refreshing && error == null
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    var seed: Long = newSeed()
        private set
    private var currentPage = 0
    private var loadGeneration = 0

    /** Loads the first page once; later calls (a new view) keep what is loaded. */
    fun onUiReady() {
        if (currentPage == 0 && !_uiState.value.loading) load(1)
    }

    fun onRefresh() {
        seed = newSeed()
        _uiState.update { it.copy(refreshing = true) }
        load(1)
    }

    fun onFilterSelected(filter: Filter) {
        if (filter == _uiState.value.filter) return
        _uiState.update { UiState(filter = filter) }
        currentPage = 0
        load(1)
    }

    /** Asks for the next page when the grid nears its end; ignored while loading or at the last page. */
    fun onLoadMore() {
        val state = _uiState.value
        if (state.loading || state.refreshing || !state.hasNextPage || currentPage == 0) return
        load(currentPage + 1)
    }

    private fun load(page: Int) {
        _uiState.update { it.copy(loading = !it.refreshing, error = null) }
        val filter = _uiState.value.filter
        val tool = if (filter == Filter.VIDEOS) ContentTypeInfo.VIDEO_GENERATOR.key else null
        val generation = ++loadGeneration
        viewModelScope.launch {
            val result = dataSource.getCommunityCreations(tool, page, seed)
            if (generation != loadGeneration) return@launch
            when (result) {
                is ResultWrapper.Success -> {
                    val items = result.value.data.map { it.toItem(page) }
                    currentPage = page
                    _uiState.update {
                        // The first page replaces the grid, later pages go after it; a creation
                        // already shown is not added twice.
                        val merged = if (page == 1) items else (it.items + items).distinctBy { item -> item.id }
                        it.copy(
                            items = merged,
                            loading = false,
                            refreshing = false,
                            hasNextPage = result.value.meta.hasMorePages,
                        )
                    }
                }
                is ResultWrapper.Failure -> _uiState.update {
                    it.copy(loading = false, refreshing = false, error = result.value)
                }
            }
        }
    }

    private fun GenerationParams.toItem(page: Int) = Item(
        id = id,
        previewUrl = preview.ifEmpty { url },
        width = width,
        height = height,
        isVideo = galleryType == CreationType.Video,
        page = page,
        creation = copy(page = page),
    )

    private fun newSeed(): Long = Random.nextLong(0L, Int.MAX_VALUE.toLong())
}
