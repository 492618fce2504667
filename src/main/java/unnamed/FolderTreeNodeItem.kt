package unnamed

/**
 * One visible row of a folder tree, as [FolderTreeNode.collectNodes] lists them: the folder, its
 * depth below the root, and its expanded, partly selected and selected states.
 */
data class FolderTreeNodeItem(
    val folder: FolderItem,
    val level: Int,
    val isExpanded: Boolean,
    val isPartialSelected: Boolean,
    val isSelected: Boolean,
)
