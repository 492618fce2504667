package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Loads the folder tree and picks the selected folder. The loading flag is cleared on every path:
 * no root, success and exception.
 */
suspend fun VideoGenerationOptionsViewModel.loadFolderTree() {
        mutableUiState.update { it.copy(isFolderTreeLoading = true) }
        try {
            // The root is the workspace folder of the user's folder list; every loaded folder is
            // kept by reference so the selection can be answered as a Folder.
            val loaded = mutableMapOf<String, Folder>()
            val rootFolder = (remoteDataSource.fetchAllFolders() as? FoldersPage)?.folders
                ?.firstOrNull { it.type == FolderType.WORKSPACE }

            // Without a root folder, the tree and selection keep their previous values.
            if (rootFolder == null) {
                mutableUiState.update { it.copy(isFolderTreeLoading = false) }
                return
            }
            loaded[rootFolder.reference] = rootFolder

            val folderTree = FolderTreeNode(folder = rootFolder.toTreeFolderItem())
            // Subfolders are loaded first so that findNode can also match nested folders.
            loadSubfolders(folderTree, loaded)

            val chosen = options.filter
            val selectedFolder = chosen
                ?.run {

                    // The folder already stored in the options wins, falling back to the root when
                    // its node is not found in the tree.
                    folderTree.findNode(reference)?.let { loaded[it.folder.reference] } ?: rootFolder

                } ?: when
            {

                mutableUiState.value.selectedFolder != null -> mutableUiState.value.selectedFolder!!

                else                         -> rootFolder

            }
            // A single update publishes the tree, the selection and the cleared flag together.
            mutableUiState.update { it.copy(folderTree = folderTree, selectedFolder = selectedFolder, isFolderTreeLoading = false) }

            // Only an empty folder in the options is filled (as a folder pick does), so a folder
            // chosen earlier survives a reload.
            if (chosen == null)
                handleEvent(VideoGenerationOptionsViewModel.ViewEvent.OnFolderSelected(selectedFolder))
        }
        catch (e: Exception) {
            // An exception clears the flag; cancellation is passed on after that, any other error
            // is shown. The tree and selection keep their earlier values.
            mutableUiState.update { it.copy(isFolderTreeLoading = false) }
            if (e is CancellationException) throw e
            mutableUiState.update { it.copy(error = messageSource.getString(R.string.generic_error_message)) }
        }
    }

/** Adds the first page of each folder's subfolders below it, depth first. */
private suspend fun VideoGenerationOptionsViewModel.loadSubfolders(parent: FolderTreeNode, loaded: MutableMap<String, Folder>) {
    val page = remoteDataSource.fetchFolderPage(parent.folder.reference, "", 1) as? FoldersPage ?: return
    page.folders.forEach { folder ->
        loaded[folder.reference] = folder
        val node = FolderTreeNode(folder.toTreeFolderItem())
        parent.children.add(node)
        loadSubfolders(node, loaded)
    }
}
