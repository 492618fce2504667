/*
 * Requests an edit-type download link for the view model's resource and folds the outcome into the
 * status-screen state. On success it stores the link URL in currentQuery when one is present and
 * marks the data loaded. On failure it maps a lost connection, a forbidden or restricted resource,
 * and any other error to separate flags.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun DownloadLinkBottomFragmentViewModel.getDownloadLink() {
    // Runs in viewModelScope, so the request is cancelled together with the view model.
    viewModelScope.launch {
        val result = repository.upload(resourceId, type = DownloadType.EDIT)
        when {
            result is Result2.Success -> {
                val data: DownloadLink? = result.value.data
                // A success with null data still marks the screen loaded, but currentQuery keeps
                // its previous value.
                if (data != null) {
                    currentQuery = data.url
                }

                uiStateStatusScreen.update { it.copy(
                    isDataLoaded = true,
                    isShowError = false
                )}
            }
            result is Result2.Failure -> {
                val error = result.error

                when (error) {
                    is ApiError.NoConnection -> {
                        uiStateStatusScreen.update { it.copy(
                            isLoading = false,
                            isNetworkError = true
                        )}
                    }

                    is ApiError.Forbidden -> {
                        // Forbidden and Restricted set the same isForbiddenResource flag, so the
                        // screen cannot tell them apart.
                        uiStateStatusScreen.update { it.copy(
                            isLoading = false,
                            isForbiddenResource = true
                        )}
                    }

                    is ApiError.Restricted -> {
                        uiStateStatusScreen.update { it.copy(
                            isLoading = false,
                            isForbiddenResource = true
                        )}
                    }

                    else -> {
                        // Any other error is stored unchanged for the screen to show.
                        uiStateStatusScreen.update { it.copy(
                            isLoading = false,
                            error = error
                        )}
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
