/*
 * Keeps search query, category and tag selections in mutable state flows, each exposed through a
 * read-only StateFlow view.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchViewModel : BaseViewModel() {
    val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * Category starts as "__all__", and tags start as a one-element list holding that same string.
     */
    val _category = MutableStateFlow("__all__")
    val category: StateFlow<String> = _category.asStateFlow()

    val _tag = MutableStateFlow(listOf("__all__"))
    val tag: StateFlow<List<String>> = _tag.asStateFlow()
}
