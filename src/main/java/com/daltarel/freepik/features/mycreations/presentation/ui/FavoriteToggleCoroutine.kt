package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import unnamed.Outcome

/**
 * Adds the creation to the selected folder, or removes it when it is already a favorite.
 * The flag is switched before the request and switched back when the request fails.
 */
internal suspend fun CreationVideoDetailFragmentViewModel.toggleFavorite(
    isCurrentlyFavorite: Boolean,
    creationId: Long,
) {
    // Without a selected folder the call returns before any flag or request changes.
    val selectedFolder =
        selectedFolderUseCase.observe().first()
            ?: return

    val folderId = selectedFolder.id

    if (isCurrentlyFavorite) {
        // The flag is cleared optimistically. On failure it is set back to true, and only a
        // successful removal marks the state as needing an update.
        setLoadingFlag(false)

        val result =
            delegateHolder.repository.removeCreationFromFolder(
                folderId,
                creationId,
            )

        when (result) {
            is Outcome.Success -> {
                stateFlow.update { uiState ->
                    uiState.copy(
                        needsUpdate = true,
                    )
                }
            }

            is Outcome.Failure -> {
                setLoadingFlag(true)
            }
        }
    } else {
        // A successful add changes nothing further. Only failure reverts the flag.
        setLoadingFlag(true)

        when (
            creationsHolder.repository.addCreationToFolder(
                folderId,
                creationId,
            )
        ) {
            is Outcome.Success -> {
            }

            is Outcome.Failure -> {
                setLoadingFlag(false)
            }
        }
    }
}
