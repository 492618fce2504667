/*
 * Asks the router to delete a project, then updates the UI state: on success the project is
 * dropped from the list, otherwise an error message is set.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

internal suspend fun DelegateItemsViewModel.deleteProject(project: ProjectView) {
    // A null identifier is sent as an empty string, and only a ResultWrapper.Success counts as
    // success.
    val success = router.deleteProject(project.identifier ?: "") is ResultWrapper.Success

    if (success) {
        // Removes only ProjectView entries with the same id; emptyView is true once nothing
        // remains.
        val updatedData = state.value.data.filterNot {
            it is ProjectView && it.id == project.id
        }

        // The list is read from state.value but written through uiState.update.
        uiState.update {
            it.copy(
                emptyView = updatedData.isEmpty(),
                data = updatedData,
            )
        }
    } else {
        uiState.update {
            it.copy(
                error = resourceProvider.getStringById(R.string.delete_project_error),
            )
        }
    }
}
