/*
 * Loads the root folder into a tree and chooses the folder to select. The loading flag is set
 * during the load and cleared on every exit path.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun SfxOptionsModalViewModel.LoadFoldersContinuation(initialReference: String?) {
    _state.update { it.copy(isLoading = true) }

    val response = repository.observeRootFolder()

    val rootNode = ThumbnailFetcher.firstOrNull(response)
    // When there is no root, only the loading flag is cleared, and the previous tree and selection
    // stay.
    if (rootNode == null) {
        _state.update { it.copy(isLoading = false) }
        return
    }

    val tree = FolderTreeNode(rootNode)
    expandFolder(tree)
    // An unknown reference or a null reference falls back to the root folder.
    val targetFolder = initialReference?.let { ref ->
        tree.findNode(ref)?.folder ?: rootNode
    } ?: rootNode

    _state.update {
        it.copy(
            folderTree = tree,
            selectedFolder = targetFolder,
            isLoading = false,
        )
    }
}
