/*
 * Builds a folder tree in place: each node's subfolders are fetched, attached as child nodes, then
 * loaded recursively and in parallel. The caller supplies the root node, and the call returns once
 * the whole subtree beneath it is filled.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FolderTreeViewModel2(
    private val repository: FlowRepository,
    private val useCase: FoldersApi,
) : BaseViewModel() {

    data class UiState(
        val folderTree: FolderTreeNode? = null,
        val selectedFolder: FolderItem? = null,
        val isLoading: Boolean = false,
    )

    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    suspend fun loadFolderTree(node: FolderTreeNode) {
        val folderId = node.folder.reference
        /**
         * Only page 1 is requested for each folder.
         */
        val result = useCase.fetchFolderPage(folderId, "", 1)
        when (result) {
            is FoldersPage -> {
                val folderItems = result.folders
                // A folder with no subfolders, or any result that is not a FoldersPage, ends
                // recursion for that branch.
                if (folderItems.isEmpty()) return
                val children = folderItems.map { FolderTreeNode(it.toTreeFolderItem()) }
                // Children are attached before their loads start; awaitAll waits for every subtree
                // and rethrows the first child failure.
                node.children.addAll(children)
                // Children are loaded in parallel, each one recursing into its own subfolders
                children.map { child ->
                    viewModelScope.async { loadFolderTree(child) }
                }.awaitAll()
            }
            else -> return
        }
    }
}
