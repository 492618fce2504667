/*
 * Toggles a creation's favorite state in the first folder the provider emits. The UI state changes
 * before the repository call and is reverted if the call fails. Nothing happens when that folder
 * is null.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun CreationImageDetailFragmentViewModel.favoriteClickCoroutine(isCurrentlyFavorite: Boolean, creationId: Long) {
    val folder: FavoriteFolderUiModel = folderProvider.get().first() ?: return
    val reference: String = folder.reference
    if (!isCurrentlyFavorite) {
        // Optimistic update, reverted on failure
        updateFavoriteState(true)
        when (addFavoriteUseCase.favoritesRepository.add(reference, creationId)) {
            is ApiResult.LoadResultSuccess -> Unit
            is ApiResult.Failure -> updateFavoriteState(false)
        }
    } else {
        updateFavoriteState(false)
        // Only a successful removal sets favoriteChanged; a successful add leaves it unset.
        when (removeFavoriteUseCase.repository.unfavorite(reference, creationId)) {
            is ApiResult.LoadResultSuccess -> _uiState.update { it.copy(favoriteChanged = true) }
            is ApiResult.Failure -> updateFavoriteState(true)
        }
    }
}
