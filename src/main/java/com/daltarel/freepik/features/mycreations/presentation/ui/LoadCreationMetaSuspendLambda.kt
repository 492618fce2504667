/*
 * Publishes creator, relative date, project name and delete permission at once, then, for a
 * non-blank folder reference, resolves the project title and rebuilds the state.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

import unnamed.CreationView
import unnamed.ImageGeneratorUtils
import unnamed.ValidationHelpers

internal suspend fun CreationVideoDetailFragmentViewModel.loadCreationMeta(creation: CreationView) {
    // Resolve delete permission
    val config = assetRepository.getConfiguration()
    val profile = config?.profile
    val isTeamMember = profile?.isTeams() == true || profile?.isOwnerTeams() == true
    // Delete needs a teams or teams-owner profile and a non-blank owner name; a missing
    // configuration or profile gives false.
    val canDelete = isTeamMember && !creation.ownerName.isNullOrBlank()

    // Format creation date
    val creationDateMillis = creation.creationDate.takeUnless { it.isBlank() }?.let { ImageGeneratorUtils.parseIsoToMillis(it) }
    val creationDateText = creationDateMillis?.let { ValidationHelpers.formatRelativeTime(stringResolver, it, System.currentTimeMillis()) }

    // Resolve project name
    val projectName = resolveProjectName(creation)

    // projectTitle starts null and is filled only after the folder lookup below.
    uiState.update {
        it.copy(
            canDelete = canDelete,
            creatorName = creation.ownerName,
            creatorAvatar = creation.ownerAvatar,
            creationDate = creationDateText,
            projectName = projectName,
            projectTitle = null
        )
    }

    // Resolve project title from the folder reference, then refresh the state
    creation.folderReference?.takeUnless { it.isBlank() }?.let { folderId ->
        resolvedProjectTitle = titleResolver.resolveTitle(folderId)
        updateUiState()
    }
}
