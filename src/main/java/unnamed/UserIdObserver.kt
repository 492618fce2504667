/*
 * Keeps userId in the state current by collecting the provider's stream in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun DownloadingFragmentViewModel.observeUserId() = viewModelScope.launch {
    userIdProvider.observe().collect { userId ->
        mutableState.update {
            it.copy(userId = userId)
        }
    }
}
