package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal suspend fun VoiceOptionsModalViewModel.loadFolders(initialReference: String?) {
    _state.update { it.copy(isLoading = true) }
    val root = dataSource.fetch().firstOrNull()
    // Without a root the tree and selection stay unchanged; only loading is cleared.
    if (root == null) {
        _state.update { it.copy(isLoading = false) }
        return
    }
    val tree = FolderTreeNode(root = root)
    loadFolderTree(tree = tree)
    val selectedFolder = if (initialReference != null) {
        // A reference that matches no node falls back to the root folder.
        tree.findNode(hint = initialReference)?.folder ?: root
    } else {
        root
    }
    _state.update {
        it.copy(
            folderTree = tree,
            selectedFolder = selectedFolder,
            isLoading = false,
        )
    }
}
