/*
 * ViewModel that holds the search results screen state in a single StateFlow and fills it from
 * several sources. At construction it starts three collectors in viewModelScope: login status,
 * stored search filters and settings. Each filter emission calls applyFilter, which cancels any
 * running search and starts a new one. That search reads the query and page fields shared with the
 * settings collector, then writes either results or an error. Like actions work apart from
 * searching and report only through the same state object.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import content.ContentItem
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.ErrorModel
import filters.FilterStore
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.FilterListItem
import resources.ContentRepository
import resources.DownloadTracker
import resources.LikeRepository
import search.SearchUseCase
import searchfilters.ContentTypeFilter
import searchfilters.ContentTypeFilter.FILTER_CONTENT_TYPE_ALL
import searchfilters.SearchFilters
import session.UserSession
import settings.SettingsStore
import suggestions.SearchQueryUseCase
import suggestions.SuggestionUseCase
import unnamed.Result2
import userdata.CollectionRepository

@HiltViewModel
class SearchResultFragmentViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val searchQueryUseCase: SearchQueryUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val preferences: SharedPreferences,
    private val userSession: UserSession,
    private val remoteConfig: FirebaseRemoteConfig,
    private val filterStore: FilterStore,
    private val downloadTracker: DownloadTracker,
    private val settingsStore: SettingsStore,
    private val contentRepository: ContentRepository,
    private val likeRepository: LikeRepository,
    private val collectionRepository: CollectionRepository,
    suggestionUseCase: SuggestionUseCase
) : ViewModel() {

    /**
     * Immutable snapshot for the screen; the defaults show the skeleton until the first search
     * ends. messageToUser must hold a string resource id.
     */
    data class UiState(
        val isUserLogged: Boolean = false,
        val data: List<FilterListItem>? = null,
        val queryResults: Pair<String, Int>? = null,
        val name: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val itemClicked: FilterListItem? = null,
        val showCollect: Boolean = false,
        val readyToDownload: Boolean = false,
        val showLikedMessage: Boolean = false,
        val showLogin: Boolean = false,
        @StringRes
        val messageToUser: Int? = null,
        val error: ErrorModel? = null,
        val likeError: ErrorModel? = null,
        val collectError: ErrorModel? = null
    )

    /**
     * Only this class writes to the mutable flow; callers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Records the content type of the most recent search.
     */
    private var contentTypeFilter = FILTER_CONTENT_TYPE_ALL
    private var page: Int = 1
    private var query: String = ""

    private var selectedItem: FilterListItem? = null
    private var pendingLikeItem: ContentItem? = null
    private var pendingCollectItem: ContentItem? = null
    /**
     * Handle to the search now running, kept so the next applyFilter can cancel it.
     */
    private var filterJob: Job? = null

    /**
     * Three separate coroutines, so a long-lived flow in one collector does not block the other
     * two.
     */
    init {
        viewModelScope.launch { observeLogin() }
        viewModelScope.launch { observeFilters() }
        viewModelScope.launch { observeSettings() }
    }

    /**
     * Read once at construction; this is the only use of suggestionUseCase, which is not kept as a
     * property.
     */
    private val locale: String = suggestionUseCase.localeProvider.locale().value

    init {
        // Paging always starts from the first page
        page = 1
    }

    private suspend fun observeLogin() {
        // collectLatest just mirrors each login value into isUserLogged.
        userSession.observeLogin().collectLatest { isLogged ->
            _uiState.update {
                it.copy(isUserLogged = isLogged)
            }
        }
    }

    private suspend fun observeFilters() {
        // A change to the stored filters is the only thing here that starts a search.
        filterStore.observeFilters().collectLatest {
            applyFilter(it)
        }
    }

    private suspend fun observeSettings() {
        // Settings without a query are skipped and the last query stays in place. A new query does
        // not start a search by itself; it is used by the next one.
        settingsStore.getSettings().collectLatest { settings ->
            query = settings.query ?: return@collectLatest
        }
    }

    fun applyFilter(filters: SearchFilters, poll: Boolean = false) {
        // The content type sent to the search is always ALL, whatever the filters hold.
        val filter = FILTER_CONTENT_TYPE_ALL
        // Every call starts its own search and cancels the previous one, so the latest call
        // decides the state.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            loadFilteredResults(filter, poll, filters)
        }
    }

    /**
     * With refresh false the page field is left as it is.
     */
    private suspend fun loadFilteredResults(contentType: ContentTypeFilter, refresh: Boolean, filters: SearchFilters) {
        contentTypeFilter = contentType
        if (refresh) {
            page = 1
        }
        when (val result = searchUseCase.search(query, page, contentType, filters)) {
            is Result2.Success -> {
                // Success replaces the list. Failure keeps the old list and only sets the error;
                // both hide the skeleton.
                _uiState.update {
                    it.copy(data = result.data, showSkeleton = false)
                }
            }

            is Result2.Failure -> {
                _uiState.update {
                    it.copy(error = result.error, showSkeleton = false)
                }
            }
        }
    }

    // An item that is already liked gets its like removed, any other item gets liked
    suspend fun toggleLike(item: ContentItem) {
        if (item.isLiked) {
            // Removing a like does not touch uiState.
            likeRepository.removeLike(item.id, item.slug)
        } else {
            likeItem(item)
        }
    }

    suspend fun likeItem(item: ContentItem) {
        // A failure goes into the general error field, not likeError.
        when (val result = contentRepository.addLike(item.id, item.slug)) {
            is Result2.Success -> {
                _uiState.update {
                    it.copy(
                        showLikedMessage = true
                    )
                }
            }

            is Result2.Failure -> {
                _uiState.update {
                    it.copy(error = result.error)
                }
            }
        }
    }
}
