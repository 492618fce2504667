/*
 * Holds the selected element tab, starting at ALL, writable through filter and exposed read-only
 * as selectedFilter.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchFilterState : BaseViewModel() {
    private val query = MutableStateFlow("")
    val filter = MutableStateFlow(ElementTab.ALL)

    val selectedFilter: StateFlow<ElementTab> = filter.asStateFlow()
}
