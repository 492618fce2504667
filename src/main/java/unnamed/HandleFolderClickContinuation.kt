/*
 * Saves the chosen folder as the selection target. A non-null repository result counts as failure
 * and shows an error; otherwise the pending folder is cleared.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

suspend fun ProjectsBottomSheetViewModel.handleFolderClick(folder: FolderView) {

    val folderEntity = folderMappers.map(folder)

    val folderResult = folderRepository.api.setSelectedTargetFolder(folderEntity)

    if (folderResult != null) {
        _state.update { currentState ->
            currentState.copy(
                errorMessage = StringResolver.getStringById(context, R.string.selected_project_error)
            )
        }
        // On failure pendingFolder is kept, because this return skips the update below.
        return
    }
    _state.update { it.copy(pendingFolder = null) }
}
