package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View state holding the search query and the selected filter of the Originals screen.
 */
class OriginalsFilterState : BaseViewModel() {

    val query = MutableStateFlow("")
    val filter = MutableStateFlow(OriginalsFilter.ALL)

    /**
     * Read-only view of filter, so collectors cannot write back through it.
     */
    val results: StateFlow<OriginalsFilter> = filter.asStateFlow()
}
