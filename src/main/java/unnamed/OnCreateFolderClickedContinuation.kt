/*
 * Checks whether the current permissions allow creating projects, then updates the state to either
 * remember parent for folder creation or flag a permission error.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun MoveToFolderViewModel.onCreateFolderClicked(parent: FolderItem) {
    if (resources.getPermissions().canCreateProjects()) {
        mutableState.update { it.copy(openCreateFolderFor = parent) }
    } else {
        mutableState.update { it.copy(showPermissionError = true) }
    }
}
