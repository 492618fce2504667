/*
 * Keeps screen state in a MutableStateFlow and exposes it read-only through uiState. By default,
 * UiState has no finished download, no dialog, no pending back navigation, no count and no error.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DownloadsViewModel(
    val repository: AnalyticsTracker,
    val fileManager: WebViewCookieSync,
    val analytics: DataUriHandler,
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val preferences: TrackUserActionUseCase,
) : BaseViewModel() {
    val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    var message: String? = null

    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: ParsedQuery? = null,
        val error: GenerationError? = null,
    )
}
