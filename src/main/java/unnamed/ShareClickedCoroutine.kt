/*
 * Obtains a shareable local copy of the source, reusing one already held in the UI state. It
 * stores the copy in the state and emits a share event, or emits an error message when no copy can
 * be made.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

internal suspend fun SocialViewModel.shareClicked(current: SocialUiState, source: Uri, option: ShareOption) {
    updateOptions(loading = true)

    // Reuse the already prepared local copy, otherwise prepare one from the source
    val prepared = current.localShareUri ?: downloadSource.shareableLocalUri(source)

    if (prepared != null) {
        uiStateFlow.update { it.copy(localShareUri = prepared) }
        mutableEvents.trySend(SocialViewModel.ShareReady(option = option, localUri = prepared))
    } else {
        errorEvents.trySend(ErrorMessageResolver.getStringById(analyticsTracker, R.string.share_error_unable_to_prepare))
    }

    // Runs after either branch, so loading is always cleared.
    updateOptions(loading = false)
}
