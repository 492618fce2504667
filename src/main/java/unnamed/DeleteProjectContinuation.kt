package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

internal suspend fun VideoCompositionFragmentViewModel.deleteProject(project: ProjectView) {
    // A null identifier is sent as an empty string.
    val success = router.deleteProject(project.identifier ?: "")

    if (success) {
        // Removes only ProjectView entries with the same projectId; emptyView is true once nothing
        // remains.
        val updatedData = _state.value.data.filterNot {
            it is ProjectView && it.projectId == project.projectId
        }

        _uiState.update {
            it.copy(
                emptyView = updatedData.isEmpty(),
                data = updatedData,
            )
        }
    } else {
        // On failure the list is left unchanged and only the error is set.
        _uiState.update {
            it.copy(
                error = errorMessageResolver.getStringById(R.string.delete_project_error),
            )
        }
    }
}
