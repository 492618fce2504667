/*
 * Filters the current resource out of the user's items. Success stores the filtered list and
 * launches events() in viewModelScope, so it runs without being awaited; failure stores the error
 * in state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CollectionDetailFragmentViewModel.doUnCollectResource() {
    val itemId = resource.id
    val resourceType = resource.type
    val items = userAction.state.value.items.orEmpty()

    when (val response = itemFilterUseCase.filterOutItemsById(items, itemId, position, resourceType)) {
        is LoadResult.Success -> {
            mutableState.update {
                it.copy(items = response.value)
            }
            viewModelScope.launch { events() }
        }

        is LoadResult.Failure -> mutableState.update {
            it.copy(error = response.error)
        }
    }
}
