/*
 * Loads the tree of the given child folder by delegating to loadFolderTree.
 */
package unnamed

private suspend fun MusicOptionsModalViewModel.loadSubfolder(child: FolderTreeNode) {
    loadFolderTree(child)
}
