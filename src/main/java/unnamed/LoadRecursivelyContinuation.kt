package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads the subtree of every child of the node concurrently and waits for all of them.
suspend fun CoroutineScope.loadChildrenConcurrently(
    node: FolderTreeNode,
    semaphore: ReusableResource,
    viewModel: FolderMoveViewModel
): List<Unit> {
    // Every child starts before any await, and an empty child list gives an empty result.
    val children = node.children.map { child ->
        async {
            SubfolderPrefetch.loadRecursively(
                semaphore,
                viewModel,
                child
            )
        }
    }
    // Fails as soon as any child's load fails.
    return children.awaitAll()
}
