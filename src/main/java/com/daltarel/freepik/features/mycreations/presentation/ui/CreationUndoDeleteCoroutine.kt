/*
 * Restores one trashed creation; on success it clears saved state and reloads, while a failure
 * changes nothing.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.ApiResult

internal suspend fun CreationDetailActivityViewModel.creationUndoDelete(creationId: Long) {
    when (trashRepository.restore(listOf(creationId))) {
        is ApiResult.LoadResultSuccess -> {
            savedState.clear()
            val minLoadedPage = uiStateFlow.value.minLoadedPage
            // A minLoadedPage below 1, such as 0, falls back to page 1.
            requestPage(if (minLoadedPage >= 1) minLoadedPage else 1)
        }

        is ApiResult.Failure -> Unit
    }
}
