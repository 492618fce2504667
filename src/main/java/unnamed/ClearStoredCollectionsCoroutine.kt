package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that clears the stored collections.
 */
internal fun CollectionsFragmentViewModel.clearStoredCollectionsCoroutine() {
    // Runs in viewModelScope, so clearing is cancelled if the ViewModel is cleared first.
    viewModelScope.launch {
        useCase.removeStoredCollections()
    }
}
