/*
 * Deletes the view model's collected items through mapper.deleteItemsById, passing filter id 0
 * when there is no filter. On success it clears the filter flag and marks onUnCollectSuccess, and
 * on failure it reports the error.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun CollectFragmentViewModel.doUnCollectResource() {

        val result = mapper.deleteItemsById(null, offset, filter?.id ?: 0, query)

        when (result) {
            is Result2.Success -> {

                if (filter != null) setFilterFlag(false)

                mutableState.update {
                    it.copy(onUnCollectSuccess = true)
                }
            }
            is Result2.Failure -> setError(result.error)
        }
}
