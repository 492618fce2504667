/*
 * Runs after a folder is created. It reloads the parent's children in the view model's folder tree
 * and makes sure the new folder is present. It then expands the parent and publishes the rebuilt
 * folder list with a success message.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class OnFolderCreatedCoroutine(
    private val viewModel: MoveToFolderViewModel,
    private val parentReference: String,
    private val folder: Folder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the parent is no longer in the tree, nothing is updated, not even the message.
        val node: FolderNode = viewModel.findFolderNode(parentReference) ?: return

        when (val result = viewModel.getFoldersUseCase(parentReference)) {
            is Outcome.Success -> {
                node.setChildren(parentReference, result.value)
                // Add the new folder only if the reloaded children do not already contain it.
                if (folder.reference.isNotBlank() && viewModel.findFolderNode(folder.reference) == null) {
                    node.addFolder(parentReference, folder)
                }
            }
            is Outcome.Failure -> {
                // When reloading fails, the new folder is still added locally so that it appears
                // in the list.
                node.addFolder(parentReference, folder)
            }
        }

        node.isExpanded = true

        viewModel._uiState.update { state ->
            state.copy(
                folderItems = viewModel.buildFolderItems(state.folderTree),
                messageRes = R.string.folder_created_success
            )
        }
    }
}
