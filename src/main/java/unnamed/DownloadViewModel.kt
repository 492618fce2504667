/*
 * Keeps the download state as one immutable UiState snapshot inside a MutableStateFlow. Code in
 * this module replaces the snapshot, and observers read it only through the read-only uiState
 * view. downloadId is a separate mutable field that lives outside the snapshot.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DownloadViewModel(
    private val getDownloadDetailsUseCase: AnalyticsTracker,
    internal val getUserDownloadsCountLiveDataUseCase: WebViewCookieSync,
    internal val logOutUseCase: DataUriHandler,
    private val tracker: kotlinx.coroutines.CoroutineDispatcher,
    internal val trackUserAction: TrackUserActionUseCase
) : BaseViewModel() {

    /**
     * Every field defaults to false or null, so UiState() describes the state before anything has
     * happened; building a new state with copy() keeps the fields it does not name.
     */
    data class UiState(
        val downloadFinished: Boolean = false,
        val showBackConfirmationDialog: Boolean = false,
        val goBack: Boolean = false,
        val downloadsCount: ParsedQuery? = null,
        val error: ApiError? = null,
        val inProgress: Boolean = false,
        val view: DownloadState? = null
    )

    /** Phase of the page's current save (SaveImageCoroutine): set when it starts and when it ends. */
    sealed interface DownloadState {
        data object InProgress : DownloadState
        data object Finished : DownloadState
    }

    var downloadId: String? = null

    internal val uiStateFlow = MutableStateFlow(UiState())
    /**
     * A read-only view of uiStateFlow; as with any StateFlow, assigning a snapshot equal to the
     * current one does not notify collectors.
     */
    val uiState = uiStateFlow.asStateFlow()
}
