/*
 * Toggles a creation's favorite status in the folder first emitted by folderSource, showing the
 * new state at once and setting it back if the remote call fails.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import unnamed.ApiResult

internal suspend fun CreationVideoDetailFragmentViewModel.videoFavoriteClick(isCurrentlyFavorite: Boolean, creationId: Long) {
    // Nothing happens when the flow emits no value or that value's reference is null.
    val reference = folderSource.get().firstOrNull()?.reference ?: return
    if (isCurrentlyFavorite) {
        // Optimistic update, reverted on failure.
        setFavorite(false)
        when (favoriteApi.repository.remove(reference, creationId)) {
            is ApiResult.LoadResultSuccess -> {
                // Only a successful removal sets favoriteRemoved; a successful add leaves the
                // state as setFavorite set it.
                _uiState.update { it.copy(favoriteRemoved = true) }
            }

            is ApiResult.Failure -> setFavorite(true)
        }
    } else {
        // Optimistic update, reverted on failure.
        setFavorite(true)
        when (favoriteRepository.repository.add(reference, creationId)) {
            is ApiResult.LoadResultSuccess -> Unit

            is ApiResult.Failure -> setFavorite(false)
        }
    }
}
