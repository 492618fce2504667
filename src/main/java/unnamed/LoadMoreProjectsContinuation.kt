/*
 * Advances currentPage before asking the interactor for that page with the current data. A failure
 * passes the interactor's error message to updateQuery; success replaces data with the returned
 * adapter items and clears the error and the skeleton.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

internal suspend fun DelegateItemsViewModel.loadMoreProjects() {
    currentPage++
    val curData = uiState.value.data
    val result = interactor.loadItems(curData, currentPage)
    when (result) {
        is Result2.Failure -> updateQuery(
            with(interactor) { result.value.toErrorMessage() }
        )
        is Result2.Success -> uiState.update { state ->
            state.copy(
                data = result.value.filterIsInstance<DelegateAdapterItem>(),
                error = null,
                showSkeleton = false,
            )
        }
    }
}
