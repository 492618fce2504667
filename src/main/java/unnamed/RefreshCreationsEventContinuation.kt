package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel
import kotlinx.coroutines.launch

// Reloads the creations when a refresh event arrives.
fun ProjectsHomeViewModel.handleRefreshCreationsEvent() {
    // Runs in viewModelScope, so the refresh is cancelled when the view model is cleared.
    viewModelScope.launch {
        creationsRepository.refresh()
    }
}
