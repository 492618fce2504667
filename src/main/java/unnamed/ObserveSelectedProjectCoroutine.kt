/*
 * Collects the selected-folder stream and reloads projects with the current filter whenever the
 * folder id changes after loading has finished.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObserveSelectedProjectCoroutine(
    private val viewModel: ProjectsBottomSheetViewModel,
) {
    suspend fun run() {
        viewModel.observeSelectedFolder
            .invoke()
            .collect(SelectedProjectCollector(viewModel))
    }

    class SelectedProjectCollector(
        private val viewModel: ProjectsBottomSheetViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val newFolderId = (value as FolderItem?)?.id
            val previousFolderId = viewModel.selectedFolderId
            // Repeated ids are dropped; emissions before loading are dropped without recording the
            // id, so the same id arriving after load still triggers a reload.
            if (newFolderId == previousFolderId) {
                return
            }
            if (!viewModel.isLoaded) {
                return
            }
            viewModel.selectedFolderId = newFolderId
            val currentState = viewModel.uiState.value as ProjectsBottomSheetViewModel.UiState
            viewModel.loadProjects(currentState.filter)
        }
    }
}
