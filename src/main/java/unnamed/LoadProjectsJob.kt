/*
 * Loads the items for the current page into the UI state. It first sets the refresh flag or the
 * skeleton flag, depending on isRefresh.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

internal suspend fun DelegateItemsViewModel.loadProjects(isRefresh: Boolean){
    uiState.update {
        if (isRefresh) {
            it.copy(isRefreshing = true)
        } else {
            it.copy(showSkeleton = true)
        }
    }

    when (val result = interactor.loadItems(listOf(), currentPage)) {
        is Result2.Success -> {
            uiState.update {
                // Replaces the whole state; emptyView is true when no items came back.
                DelegateItemsViewModel.UiState(data = result.data.filterIsInstance<DelegateAdapterItem>(), emptyView = result.data.isEmpty())
            }
        }

        is Result2.Failure -> {
            // On failure the interactor turns the error into a message, and that message is passed
            // to updateQuery.
            updateQuery(with(interactor) { result.error.toErrorMessage() })
        }
    }
}
