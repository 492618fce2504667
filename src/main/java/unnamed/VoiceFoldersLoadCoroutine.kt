/*
 * Loads the folder tree into rootFolder: marks loading, takes the first root from the data source,
 * builds and fills the tree, then selects the folder matching initialReference, falling back to
 * the root when it is null or not found.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal suspend fun FolderTreeViewModel.loadFolders(initialReference: String?) {
    rootFolder.update { it.copy(isLoading = true) }
    val root = dataSource.fetch().firstOrNull()
    // With no root emitted, only the loading flag is cleared; the tree and selection keep their
    // earlier values.
    if (root == null) {
        rootFolder.update { it.copy(isLoading = false) }
        return
    }
    val tree = FolderTreeNode(folder = root)
    loadFolderTree(tree)
    val selectedFolder = if (initialReference != null) {
        tree.findNode(initialReference)?.folder ?: root
    } else {
        root
    }
    rootFolder.update {
        it.copy(
            folderTree = tree,
            selectedFolder = selectedFolder,
            isLoading = false,
        )
    }
}
