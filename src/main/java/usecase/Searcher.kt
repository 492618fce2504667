package usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import text.SearchTerm

/** Holds the term typed in the search box for the screens that search with it. */
class Searcher {
    private val query = MutableStateFlow(SearchTerm(""))
    val searchQuery: StateFlow<SearchTerm> = query.asStateFlow()

    suspend fun setSearchQuery(term: SearchTerm) {
        query.emit(term)
    }
}
