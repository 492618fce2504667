// Written from its callers: SearchIconResultFragmentViewModel (its repository and search parameters).
package com.daltarel.freepik.features.searcher.presentation.ui

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import unnamed.ResultWrapper
import unnamed.SearchFilters

/** The icon results of a search: [data] is the list shown so far, the result the whole list to show. */
interface SearchIconRepository {
    suspend fun loadIcons(
        keyword: String,
        searchMode: Int,
        filters: SearchFilters?,
        data: List<DelegateAdapterItem>?,
    ): ResultWrapper<List<DelegateAdapterItem>>
}

data class SearchParams(val query: String = "", val filters: SearchFilters? = null)
