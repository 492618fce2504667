/*
 * Reads the first folder value, builds and expands a tree rooted at it, and stores that tree. It
 * marks that folder as selected, and copies its name into state, only when nothing is selected
 * yet.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

private suspend fun VideoModifierCTVViewModel.loadFolderTree() {
  // A failure or a null result returns early and changes no state.
  val selected = runCatching { getFoldersUseCase().first() }.getOrNull() ?: return

  val root = FolderTreeNode(selected)
  expandFolderNode(root)

  folderTree = root
  if (selectedFolder == null) {
    selectedFolder = selected
    mutableState.update { it.copy(selectedFolderName = selected.name) }
  }
}
