/*
 * Saves or unsaves an item through the repository, then mirrors the result in both the UI state
 * and the session store.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun AppDetailViewModel.toggleSave(detail: AppDetail, optimistic: Boolean) {
    val result = catalogRepository.source.setSaved(detail.id)

    when (result) {
        is Result2.Success -> {
            val saved = result.value
            uiStateFlow.update {
                it.copy(isSaved = saved)
            }
            sessionStore.updateSaved(detail.id, saved)
        }

        is Result2.Failure -> {

            // On failure, both the UI and the session store revert to the opposite of the
            // optimistic value.
            uiStateFlow.update {
                it.copy(isSaved = !optimistic)
            }
            sessionStore.updateSaved(detail.id, !optimistic)
        }
    }
}
