/*
 * Reloads the first page without assigning an index; on success it refreshes the total, replaces
 * the items, clears loading and error, and publishes the items, while a failure changes nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun AppsPageFragmentViewModel.refreshFirstPageCoroutine() {
    when (val result = loadPage(assignIndex = false)) {
        is Either.Right -> {
            val page = result.value
            updateTotal(page.total)
            val items = buildItems(page)
            _state.update { it.copy(isLoading = false, items = items, error = null) }
            publishItems(items)
        }
        is Either.Left -> Unit
    }
}
