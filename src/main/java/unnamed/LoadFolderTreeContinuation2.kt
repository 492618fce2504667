/*
 * Loads the folder tree for the options view model. It marks the tree as loading, reads the root
 * folder from the session store and loads its children. It then picks the selected folder and
 * publishes tree, selection and the cleared flag in one state update. A missing root only clears
 * the loading flag.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class LoadFolderTreeContinuation2(
    private val viewModel: ImageGenerationOptionsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isFolderTreeLoading = true) }
        try {
            // Only the first emission is used; null ends the load without touching the tree or the
            // selection.
            val rootFolder = viewModel.sessionStore.currentRequest().first() ?: run {
                viewModel.uiState.update { it.copy(isFolderTreeLoading = false) }
                return
            }
            val rootNode = FolderTreeNode(rootFolder)
            viewModel.loadFolderChildren(rootNode)
            val folderView = viewModel.optionsWrapper.folderView
            // A saved folder view wins, falling back to the root when its reference is not in the
            // tree; otherwise the current selection, or else the root, is used.
            val initialSelected = if (folderView != null) {
                rootNode.findNode(folderView.reference)?.folder ?: rootFolder
            } else {
                viewModel.uiState.value.selectedFolder ?: rootFolder
            }
            viewModel.uiState.update {
                it.copy(
                    folderTree = rootNode,
                    selectedFolder = initialSelected,
                    isFolderTreeLoading = false,
                )
            }
            // A folder view is stored only when none exists, so a later load resolves through this
            // saved view.
            if (viewModel.optionsWrapper.folderView == null) {
                viewModel.optionsWrapper = viewModel.optionsWrapper.copy(
                    folderView = FolderView.from(initialSelected),
                )
            }
        } catch (e: Exception) {
            // On failure the flag is cleared; cancellation is passed on after that, any other error
            // is shown. The tree and selection stay unchanged.
            viewModel.uiState.update { it.copy(isFolderTreeLoading = false) }
            if (e is CancellationException) throw e
            viewModel.uiState.update { it.copy(error = viewModel.resourceWrapper.resources.getString(R.string.generic_error_message)) }
        }
    }
}
