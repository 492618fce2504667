package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The sheet's first load (Event.Fetch): permissions, the folders and the selected project, then
 * the section that holds the selected project.
 */
fun ProjectsBottomSheetViewModel.loadInitialData() {
    viewModelScope.launch {
        // Fetch folders and remember the selected project
        fetch()

        // One answer holds both lists; a folder shared with the user belongs to Shared with me.
        val myProjects = folders.filter { !it.sharedWithMe }
        val sharedProjects = folders.filter { it.sharedWithMe }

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
