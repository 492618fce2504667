package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun ProjectsBottomSheetViewModel.loadInitialData() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }

        // Fetch folders and remember the selected project reference
        val folderDto = foldersRepository.fetchAllFolders()
        selectedProjectReference = folderDto?.reference

        val isPremium = userPlanUseCase.execute()
        _uiState.update { it.copy(isPremium = isPremium) }

        val myProjectsDeferred = async { fetchMyProjects() }
        val sharedProjectsDeferred = async { fetchSharedProjects() }

        // Both fetches run at the same time, and both must finish before a section is chosen,
        // because the choice reads myProjects and sharedProjects.
        myProjectsDeferred.join()
        sharedProjectsDeferred.await()

        hasLoadedData = true

        // Determine initial section AFTER data loaded
        if (myProjects?.any { it.reference == selectedProjectReference } == true) {
            updateActiveSection(Section.MY_PROJECTS)
        } else if (sharedProjects?.any { it.reference == selectedProjectReference } == true) {
            updateActiveSection(Section.SHARED_WITH_ME)
        } else {
            // Falls back to My projects when there is no selected reference or neither list
            // contains it.
            updateActiveSection(Section.MY_PROJECTS)
        }
    }
}
