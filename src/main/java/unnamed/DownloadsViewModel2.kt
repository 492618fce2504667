/*
 * Keeps a UiState of three flags, a count and an error in a mutable state flow and publishes it
 * read-only as state; lastUrl starts null.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DownloadsViewModel2(
    internal val downloadManager: AnalyticsTracker,
    internal val fileStore: WebViewCookieSync,
    internal val logger: DataUriHandler,
    private val preferences: kotlinx.coroutines.CoroutineDispatcher,
    internal val dispatcher: TrackUserActionUseCase,
) : BaseViewModel() {

    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: ParsedQuery? = null,
        val error: ApiError? = null,
    )

    /**
     * Starts with every flag false and both nullable fields null; it is internal, so only code in
     * this module can write it.
     */
    internal val _state = MutableStateFlow(UiState())

    val state: StateFlow<UiState> = _state.asStateFlow()

    internal var lastUrl: String? = null
}
