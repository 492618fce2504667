/*
 * Watches the selected folder and reloads the creations list when its project changes. The first
 * emission only records the project id, so the initial selection triggers no reload. A later
 * emission with the same id is ignored. A new id clears the items and selection, sets loading,
 * forces a refresh, and restarts the project-item collector after cancelling the previous job.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartObservingSelectedProjectCoroutine(private val viewModel: MyCreationsFragmentViewModel) {

    suspend operator fun invoke() {
        viewModel.source.selectedFolder().collectLatest { folder ->
            val newProjectId = folder?.projectId
            if (viewModel.hasInitialProject) {
                if (newProjectId == viewModel.lastProjectId) return@collectLatest
                viewModel.lastProjectId = newProjectId
                viewModel.uiState.update {
                    it.copy(isLoading = true, selectedItems = emptySet(), items = emptyList())
                }
                viewModel.loadMyCreations(forceRefresh = true)
                viewModel.projectJob?.cancel()
                viewModel.projectJob =
                    viewModel.viewModelScope.launch {
                        collectProjectItems(viewModel)
                    }
            } else {
                viewModel.hasInitialProject = true
                viewModel.lastProjectId = newProjectId
            }
        }
    }
}
