package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The results of a search by image (SearchByImageFragment): the picked image is uploaded with the
 * chosen filters (POST v1/resources/search-by-image through the SearchRepository), the first page
 * comes back with it and further pages follow one by one. Rows are the stock resources
 * (ResourceListBuilder), a loading row while a page loads, an error row when it failed.
 */
class SearchByImageViewModel(
    private val repository: SearchRepository,
    private val listBuilder: ResourceListBuilder,
    private val context: Context,
) : BaseViewModel() {

    data class SearchByImageUiState(
        val uri: Uri? = null,
        val imageUri: Uri? = null,
        val items: List<DelegateAdapterItem>? = null,
        val total: Int = 0,
        val isLoading: Boolean = false,
        val paginationFinished: Boolean = false,
        val error: ApiError? = null,
    )

    val mutableUiState = MutableStateFlow(SearchByImageUiState())
    val uiState: StateFlow<SearchByImageUiState> = mutableUiState.asStateFlow()

    /** How often the search was run again by hand. */
    var lastSearchCount = 0

    /** Turns the rows shown into the rows of a page being loaded again. */
    val itemsMapper = SearchPageStates()

    private var filters = SearchFilters()
    private var page = 1
    private var searchJob: Job? = null

    /** The picked image; a new image searches from the first page. */
    fun setUri(uri: Uri?) {
        mutableUiState.update { it.copy(uri = uri, imageUri = uri) }
        uri?.let { search(it) }
    }

    /** New filters search the same image again from the first page. */
    fun setFilters(filters: SearchFilters) {
        if (filters == this.filters) return
        this.filters = filters
        uiState.value.uri?.let { search(it) }
    }

    fun search(uri: Uri) {
        page = 1
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true, error = null, paginationFinished = false) }
            val file = try {
                copyToCache(uri)
            } catch (e: IOException) {
                return@launch showFailure(ApiError.FileTypeFailure)
            }
            show(repository.upload(file, page, filters), previous = null)
        }
    }

    /** The next page, unless one is loading or the last one came. */
    fun loadNextPage() {
        val state = uiState.value
        if (state.isLoading || state.paginationFinished || state.uri == null) return
        page++
        searchJob = viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true, items = itemsMapper.updatePageStates(it.items.orEmpty())) }
            val result = repository.loadCount(PAGE_SIZE, page)
            if (result is Result2.Failure) page--
            show(result, previous = uiState.value.items)
        }
    }

    private suspend fun show(result: Result2<SearchResultWrapper>, previous: List<DelegateAdapterItem>?) {
        when (result) {
            is Result2.Success -> {
                val wrapper = result.value
                val items = listBuilder.buildItems(wrapper, previous)
                val pagination = wrapper.pagination
                mutableUiState.update {
                    it.copy(
                        items = items,
                        total = pagination?.total ?: items.size,
                        isLoading = false,
                        paginationFinished = pagination == null || page >= pagination.lastPage,
                    )
                }
            }
            is Result2.Failure -> showFailure(result.value)
        }
    }

    private fun showFailure(error: ApiError) {
        mutableUiState.update {
            it.copy(
                isLoading = false,
                error = error,
                items = it.items.orEmpty().filterNot { item -> item is EmptyDelegateItem } + GenericErrorViewItem(),
            )
        }
    }

    /** The picked image as a file the upload can send (copied from its content URI). */
    private suspend fun copyToCache(uri: Uri): File = withContext(Dispatchers.IO) {
        val file = File(context.cacheDir, "search_by_image")
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        file
    }

    /** Rows of a page loaded again: the error row goes and a single loading row closes the list. */
    class SearchPageStates {
        fun updatePageStates(items: List<DelegateAdapterItem>): List<DelegateAdapterItem> =
            items.filterNot { it is GenericErrorViewItem || it is EmptyDelegateItem } + EmptyDelegateItem()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
