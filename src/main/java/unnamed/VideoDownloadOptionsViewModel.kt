package unnamed

import androidx.lifecycle.ViewModel
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A stock video's download options page (VideoDownloadsOptionsFragment): the options it was opened
 * with, the picked option, and whether an option's download is already running (the downloads the
 * app tracks in [downloadFileManager]).
 */
class VideoDownloadOptionsViewModel(
    private val downloadFileManager: DownloadFileManager,
) : ViewModel() {

    /** The video's [image], whether the list is being built, and its rows. */
    data class State(
        val image: String? = null,
        val isLoading: Boolean = true,
        val items: List<DelegateAdapterItem> = emptyList(),
    )

    var videoId: Int = 0
    var options: List<VideoOptionItem>? = null
    var preview: ParcelableItem? = null
    var license: String = ""
    var selectedOption: VideoOptionItem? = null

    private val mutableState = MutableStateFlow(State())
    val categoryRecord: StateFlow<State> = mutableState.asStateFlow()

    fun addImage(image: String?) {
        mutableState.update { it.copy(image = image) }
    }

    /** Lists the options; without any, the empty row (which downloads the preview). */
    fun initializeView() {
        val rows = options.orEmpty().ifEmpty { listOf(CollectionEmptyViewItem) }
        mutableState.update { it.copy(isLoading = false, items = rows) }
    }

    /** True while the option [videoId] is being downloaded. */
    fun downloadContainsDownloadId(videoId: Int): Boolean = downloadFileManager.containsDownloadId(videoId)
}
