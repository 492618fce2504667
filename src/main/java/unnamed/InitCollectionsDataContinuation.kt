/*
 * Resets paging to the first page, shows a skeleton only when no data is loaded yet, then reloads
 * collections.
 */
package unnamed

import kotlinx.coroutines.flow.update

fun CollectFragmentViewModel.InitCollectionsDataContinuation() {
    page = 1
    mutableState.update { state ->
        val isDataEmpty = this.state.value.data.isNullOrEmpty()
        state.copy(
            showSkeleton = isDataEmpty,
        )
    }
    loadCollections()
}
