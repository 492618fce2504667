package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import suggestions.LocaleProvider

/**
 * The results of the stock search screen (SearcherResultFragment): the resources found for the
 * search box's query, the filters and the category, one page at a time (GET v1/resources).
 */
class SearchResultsViewModel(
    private val dataSource: SearchResourcesRemoteDataSourceImpl,
    private val localeProvider: LocaleProvider,
    private val listBuilder: ResourceListBuilder,
) : BaseViewModel() {

    data class State(
        val isLoading: Boolean = true,
        val items: List<DelegateAdapterItem>? = null,
        val itemsCount: Int = 0,
        val paginationFinished: Boolean = false,
        val noItemFound: Boolean = false,
        val error: ApiError? = null,
    )

    val uiState = MutableStateFlow(State())
    val state: StateFlow<State> = uiState.asStateFlow()

    /** The page the next search asks for; the fragment moves it on for each further page. */
    var page = 1

    /** The category the search screen was opened with; null searches every resource. */
    var iconType: IconType? = null

    private var query = ""
    private var filters = SearchFilters()
    private var searched = false
    private var searchJob: Job? = null

    /** Sets the query and/or the filters; a change (or the first call) searches from page 1. */
    fun search(query: String = this.query, filters: SearchFilters = this.filters) {
        if (searched && query == this.query && filters == this.filters) return
        this.query = query
        this.filters = filters
        refreshWithType()
    }

    /** Searches again from the first page, for the same query, filters and category. */
    fun refreshWithType() {
        searched = true
        page = 1
        uiState.update { State() }
        searchJob?.cancel()
        searchJob = viewModelScope.launch { searchResultSearchJob(true) }
    }

    /**
     * Loads [page]. With [refresh] the list starts anew (the count row first); otherwise the page
     * is appended to the rows shown, whose loading row goes.
     */
    suspend fun searchResultSearchJob(refresh: Boolean) {
        val type = iconType ?: IconType.Resources
        val response = try {
            dataSource.search(localeProvider.locale().value, query, page, type, filters, null).asDomainModel()
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            return showError(ApiError.HttpError(e.code(), e.message()))
        } catch (e: IOException) {
            return showError(ApiError.NetworkError)
        }
        val pagination = response.pagination
        val wrapper = SearchResultWrapper(pagination, response.data.orEmpty().map { it.asDomainModel() }, null)
        val total = pagination?.total ?: wrapper.data.size
        val previous = if (refresh) listOf(ResultsCountItem(total, type)) else uiState.value.items
        val items = listBuilder.buildItems(wrapper, previous)
        uiState.update {
            it.copy(
                isLoading = false,
                items = items,
                itemsCount = total,
                paginationFinished = pagination == null || page >= pagination.lastPage,
                noItemFound = refresh && wrapper.data.isEmpty(),
                error = null,
            )
        }
    }

    /** Stops the loading and keeps [error] in the state; with no rows shown the empty view shows. */
    fun showError(error: ApiError?) {
        uiState.update {
            it.copy(
                isLoading = false,
                items = it.items?.filterNot { item -> item is EmptyDelegateItem },
                error = error,
                noItemFound = it.items.isNullOrEmpty(),
            )
        }
    }
}
