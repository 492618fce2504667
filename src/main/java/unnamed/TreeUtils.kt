/*
 * Checks whether any node that traverseTree yields from the given tree has the given id.
 */
package unnamed

fun containsNodeWithId(id: Int, tree: TreeNode): Boolean =
    traverseTree(TreeStep(1), tree)
        .any { it.info.id == id }
