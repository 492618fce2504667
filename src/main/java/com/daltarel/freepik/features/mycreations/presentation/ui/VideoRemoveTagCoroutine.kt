/*
 * Removes one user tag from a creation remotely and, only after success, drops it from the shown
 * tags and refreshes the project name; a failure leaves the state unchanged.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.Event2
import unnamed.UserTag

internal suspend fun CreationVideoDetailFragmentViewModel.videoRemoveTag(projectReference: String, creation: Event2, tag: UserTag) {
    when (tagRepository.repository.remove(projectReference, creation.id, tag.id)) {
        is ApiResult.LoadResultSuccess -> {
            // The filter is by tag id, so every shown tag with that id is removed.
            _uiState.update { current ->
                current.copy(tags = current.tags.filter { it.id != tag.id })
            }
            refreshProjectName()
        }

        is ApiResult.Failure -> Unit
    }
}
