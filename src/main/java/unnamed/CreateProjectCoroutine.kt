/*
 * Extension that creates a folder or a project through the repository inside a view-model
 * coroutine and drives the UI state around the request. It sets pendingCreation before the call
 * and clears it on both success and failure. On success the returned scheme is mapped to a view
 * and stored as created; on failure a localized error string is stored instead.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun CreateProjectBottomSheetViewModel.createProject(name: String) {
    viewModelScope.launch {
        // Set before the suspending call so the UI can show progress while the request runs.
        _uiState.update { it.copy(pendingCreation = true) }

        val isFolder = _uiState.value.isFolder
        // The last argument picks the kind from isFolder, and the second is always null.
        val params = CreateFolderRequestScheme(
            name,
            null,
            parentId,
            if (isFolder) "folder" else "project"
        )

        when (val result = repository.createFolder(params)) {
            is ApiResult.Success -> {
                val scheme = result.value
                _uiState.update {
                    it.copy(
                        pendingCreation = false,
                        created = scheme.toDomain().mapToView()
                    )
                }
            }
            is ApiResult.Failure -> {
                // Uses the isFolder value captured before the call, so the message matches the kind
                // that was sent.
                val messageId = if (isFolder) {
                    R.string.folder_create_error
                } else {
                    R.string.project_create_error
                }
                val errorMessage = resourceProvider.getStringById(messageId)
                _uiState.update {
                    it.copy(
                        pendingCreation = false,
                        errorMessage = errorMessage
                    )
                }
            }
        }
    }
}
