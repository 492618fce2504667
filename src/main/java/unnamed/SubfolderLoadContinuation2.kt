/*
 * A suspending lambda object that, when invoked, asks the view model to expand the given folder
 * tree node.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SubfolderLoadContinuation(
    private val viewModel: SfxOptionsModalViewModel,
    private val child: FolderTreeNode
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.expandFolder(child)
    }

}
