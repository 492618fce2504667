/*
 * Launches a background replacement in the view model scope, then schedules a fetch on success or
 * handles the error on failure, passing the placeholder ids to both.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ImageEditorFragmentViewModel.applyReplaceBackground(
    input: BackgroundReplaceInput,
    placeholderIds: List<String>,
) {
    viewModelScope.launch {
        when (val result = replaceBackground(input)) {
            is Outcome.Success -> scheduleFetch(result.value, placeholderIds)
            is Outcome.Failure -> handleReplaceBackgroundError(result.value, placeholderIds)
        }
    }
}
