/*
 * Suspends until the node's folder children have been loaded by the view model.
 */
package unnamed

suspend fun ImageGenerationOptionsViewModel.loadChildNode(node: FolderTreeNode) {
  loadFolderChildren(node)
}
