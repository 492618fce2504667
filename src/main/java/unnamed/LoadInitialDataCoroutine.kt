package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The sheet's first load (Event.Fetch): permissions, the folders and the selected project, then
 * the section that holds the selected project.
 */
fun ProjectsBottomSheetViewModel.loadInitialData() {
    viewModelScope.launch {
        stateFlow.update { it.copy(isLoading = true) }

        // Fetch folders and remember the selected project; one answer holds both lists, so there
        // is a single fetch where there were two concurrent ones.
        fetch()

        // The plan check the graph gives this view model (PremiumUseCase), read by fetch().
        val isPremium = state.value.permissions.canUseProjects
        stateFlow.update { it.copy(isPremium = isPremium) }

        // One answer holds both lists; a folder shared with the user belongs to Shared with me.
        val myProjects = folders.filter { !it.sharedWithMe }
        val sharedProjects = folders.filter { it.sharedWithMe }

        hasLoadedData = true
        stateFlow.update { it.copy(isLoading = false) }

        // Determine initial section AFTER data loaded
        if (myProjects.any { it.id == selectedId }) {
            dispatch(ProjectsBottomSheetViewModel.Event.ChangeFilter.MyProjects)
        } else if (sharedProjects.any { it.id == selectedId }) {
            dispatch(ProjectsBottomSheetViewModel.Event.ChangeFilter.SharedWithMe)
        } else {
            // Falls back to My projects when there is no selected project or neither list
            // contains it.
            dispatch(ProjectsBottomSheetViewModel.Event.ChangeFilter.MyProjects)
        }
    }
}
