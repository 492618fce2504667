/*
 * Loads the child folders of one tree node by its item id. On success the node's children are
 * replaced with new nodes, the node is expanded and the view model rebuilds the tree; on failure a
 * generic error message resource goes into state.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

class LoadBranchAction(
    private val viewModel: MoveToFolderViewModel,
    private val node: OverlayController
) {
    suspend fun run() {
        when (val res = viewModel.folderService.fetch(node.item.id)) {
            is Either.Right -> {
                val folders = res.value
                // Clearing first means that loading the same node again replaces its children
                // instead of appending duplicates.
                node.children.clear()
                node.children.addAll(folders.map { OverlayController(it) })
                node.expanded = true
                viewModel.updateTree()
            }
            is Either.Left -> {
                viewModel.state.update { it.copy(errorMessageRes = R.string.generic_error_message) }
            }
        }
    }
}
