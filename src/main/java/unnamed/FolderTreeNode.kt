package unnamed

import java.util.ArrayList

/**
 * Represents a node in the folder tree with its children.
 */
data class FolderTreeNode(
    val folder: FolderItem,
    val children: MutableList<FolderTreeNode> = mutableListOf(),
    var isExpanded: Boolean = false
) {
    /**
     * Adds a folder as a child of the node with the given id,
     * unless that node already has a child with the same folder id.
     */
    fun addChild(rootId: String, folder: FolderItem) {
        val parentId = folder.reference

        // Find the parent node
        val parentNode = findNode(rootId)

        // An unknown rootId leaves the tree unchanged without error.
        if (parentNode != null) {
            // Check if already exists
            val exists = parentNode.children.any { it.folder.reference == parentId }
            // A blank folder id is added every time, so blank ids can repeat; any other id is
            // added once per parent.
            if (parentId.isBlank() || !exists) {
                parentNode.children.add(FolderTreeNode(folder))
            }
        }
    }

    /**
     * Replaces the children of the node with the given id.
     * Children whose folder id is still present keep their subtree and expansion state.
     */
    fun replaceChildren(parentIdWanted: String, children: List<FolderItem>): Boolean {
        val target = findNode(parentIdWanted) ?: return false
        // Built before clearing; when ids repeat, the last matching child wins.
        val existingByFolderId = target.children.associateBy { it.folder.reference }
        target.children.clear()
        // A reused node keeps the same children list object, not a copy.
        target.children.addAll(
            children.map { folder ->
                existingByFolderId[folder.reference]?.let { FolderTreeNode(folder, it.children, it.isExpanded) }
                    ?: FolderTreeNode(folder)
            }
        )
        return true
    }

    fun findNode(rootId: String): FolderTreeNode? {
        return when {
            // Depth-first; every subtree is searched even after a match, and the first match in
            // child order is returned.
            folder.reference == rootId -> this
            else -> children.mapNotNull { it.findNode(rootId) }.firstOrNull()
        }
    }

    /**
     * Updates expansion state for all nodes based on the current folder ID.
     * Expands the path from root to the current folder.
     */
    fun updateExpansion(currentFolderId: String): Boolean {
        // Expand this node if it contains the current folder; every child is updated
        var shouldExpand = false
        for (child in children) {
            if (child.updateExpansion(currentFolderId)) {
                shouldExpand = true
            }
        }
        // Also expand if this is the current folder
        if (folder.reference == currentFolderId) {
            shouldExpand = true
        }

        // Nodes off the path to currentFolderId are collapsed.
        isExpanded = shouldExpand
        return shouldExpand
    }

    /**
     * Collects all nodes for display in the UI.
     */
    fun collectNodes(
        currentFolderId: String,
        level: Int,
        isPartialSelectedFolder: (FolderTreeNode) -> Boolean = { false }
    ): ArrayList<FolderTreeNodeItem> {
        // Pre-order: each node precedes its descendants, level grows by one per depth, and
        // children of collapsed nodes are left out.
        val result = ArrayList<FolderTreeNodeItem>()

        result.add(
            FolderTreeNodeItem(
                folder = folder,
                level = level,
                isExpanded = isExpanded,
                isPartialSelected = isPartialSelectedFolder(this),
                isSelected = folder.reference == currentFolderId
            )
        )

        // If expanded, add children
        if (isExpanded) {
            for (child in children) {
                result.addAll(
                    child.collectNodes(
                        currentFolderId = currentFolderId,
                        level = level + 1,
                        isPartialSelectedFolder = isPartialSelectedFolder
                    )
                )
            }
        }


        return result
    }
}
