package unnamed

import kotlinx.coroutines.flow.update

/**
 * Loads the folder tree and picks the selected folder. The loading flag is cleared on every path:
 * no root, success and exception.
 */
suspend fun VideoGenerationOptionsViewModel.loadFolderTree() {
        stateFlow.update { it.copy(isFolderTreeLoading = true) }
        try {
            val thumbnailRequest = analytics.buildThumbnailRequest()
            val rootFolder = fetchThumbnail(thumbnailRequest)

            // Without a root folder, the tree and selection keep their previous values.
            if (rootFolder == null) {
                stateFlow.update { it.copy(isFolderTreeLoading = false) }
                return
            }

            val folderTree = FolderTreeNode(folder = rootFolder)
            // Subfolders are loaded first so that findNode can also match nested folders.
            loadSubfolders(folderTree)

            // Bereits gewählter Ordner hat Vorrang, sonst der aktuell ausgewählte, sonst der Wurzelordner
            val selectedFolder = state.folder
                ?.run {

                    // The folder already stored in state wins, falling back to the root when its
                    // node is not found in the tree.
                    folderTree.findNode(folderReference)?.folder ?: rootFolder

                } ?: when
            {

                stateFlow.value.selectedFolder != null -> stateFlow.value.selectedFolder!!

                else                         -> rootFolder

            }
            // A single update publishes the tree, the selection and the cleared flag together.
            stateFlow.update { it.copy(folderTree = folderTree, selectedFolder = selectedFolder, isFolderTreeLoading = false) }

            // Only an empty state.folder is filled, so a folder chosen earlier survives a reload.
            if (state.folder == null)
                state = state.copy(folder = FolderView(
                        selectedFolder.reference,
                        selectedFolder.type,
                        selectedFolder.path,
                        selectedFolder.hasChildren,
                        selectedFolder.name,
                        selectedFolder.isPremium,
                        selectedFolder.isShared,
                        selectedFolder.child,
                        selectedFolder.isPm,
                        selectedFolder.needStatus,
                        selectedFolder.status,
                        selectedFolder.createdAt,
                        selectedFolder.modifiedAt,
                        selectedFolder.hasDownloaded || selectedFolder.hasCollected,
                        false,
                        true
                ))
        }
        catch (e: Exception) {
            // Any exception only clears the flag. The tree and selection keep their earlier
            // values.
            stateFlow.update { it.copy(isFolderTreeLoading = false) }
        }
    }
