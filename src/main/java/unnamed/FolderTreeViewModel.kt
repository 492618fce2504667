/*
 * Keeps the folder-tree screen state in a state flow and builds the tree by recursive fetching.
 * loadFolderTree asks the folder API for a parent's subfolders and appends them as child nodes. It
 * then loads every child concurrently and waits for all of them, so it returns only once the whole
 * subtree under the parent is filled.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FolderTreeViewModel(
    internal val dataSource: FlowRepository,
    private val folderSource: FoldersApi
): BaseViewModel() {
    /**
     * The defaults mean no tree yet, nothing selected and not loading.
     */
    data class UiState(
        val folderTree: FolderTreeNode? = null,
        val selectedFolder: FolderItem? = null,
        val isLoading: Boolean = false
    )

    /**
     * Mutable holder; code outside the module reads the read-only view below.
     */
    internal val rootFolder: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val rootFolderState: StateFlow<UiState> = rootFolder.asStateFlow()

    /** Loads the folder tree and selects the folder of [reference] (the root when absent). */
    fun loadRootFolder(reference: String?) {
        viewModelScope.launch { loadFolders(reference) }
    }

    internal suspend fun loadFolderTree(parent: FolderTreeNode) {
        // Any result other than FoldersPage leaves the parent without children and ends that
        // branch.
        when (val transaction = folderSource.fetchFolderPage(parent.folder.reference, "", 1)) {
            is FoldersPage -> {
                val subFolders = transaction.folders
                if (subFolders.isNotEmpty()) {
                    val subList = subFolders.map { FolderTreeNode(it.toTreeFolderItem()) }
                    // Children are attached before their own subtrees load, and each call adds
                    // only to its own node's list.
                    parent.children.addAll(subList)

                    // awaitAll rethrows if any child load fails.
                    subList
                        .map { node ->
                            viewModelScope.async {
                                loadFolderTree(node)
                            }
                        }
                        .awaitAll()
                }
            }
            else -> Unit
        }
    }
}

/** The folder as the tree shows it; the owner is not carried over. */
internal fun Folder.toTreeFolderItem() = FolderItem(
    id, name, reference, userId, parentId, parentReference, createdAt, updatedAt, deletedAt, isPublic,
    totalFiles, totalFolders, type, shared, sharedWithMe, projectReference = projectReference,
)
