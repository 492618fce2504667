/*
 * Drives a video detail screen: the UI sends actions through onAction, which launches a detail
 * load by id, starts transcoding, builds a share link, or assembles an info list. loadVideoDetail
 * fetches the detail from the repository, keeps the wrapper, its license type and options in
 * fields, points the video at its first preview URL, and publishes the result through the state
 * flow. UiReady must come first, because it sets the id that every load and share link uses; until
 * then the id is 0.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class VideoDetailViewModel(
    private val videoDetailRepository: CollectionDetailLoader,
    private val videoDownloader: SuspendSource,
    remoteConfigService: FlowWrapper,
    private val analyticsTracker: AnalyticsTracker,
    internal val filesHelper: MediaRemuxer,
    private val deviceUtil: VoiceResolver,
) : BaseViewModel() {

    private var videoId: Int = 0
    /**
     * Taken from the last loaded license type; only the exact text premium selects the premium
     * share path.
     */
    private var licensed: String = ""

    internal val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    /**
     * Set on each successful load before updateUri runs, so the videoView published to state
     * already carries the preview URI.
     */
    internal var currentVideo: VideoDetailViewWrapper? = null
    private var relatedItems: List<VideoOptionItem> = mutableListOf()
    internal var isLoading: Boolean = false
    private var transcodeJob: Job? = null
    private val defaultString: String = ""

    /**
     * Leaves currentVideo null when nothing is loaded; otherwise only the video's URI changes and
     * the rest of the wrapper is kept.
     */
    fun updateUri(uri: Uri?) {
        currentVideo = currentVideo?.copy(
            videoView = currentVideo!!.videoView.copy(uri = uri)
        )
    }

    fun onAction(action: VideoDetailAction) {
        when (action) {
            is VideoDetailAction.UiReady -> {
                videoId = action.id
                // UiReady, Retry and OnRefresh each start a new coroutine without cancelling
                // earlier loads, so whichever load finishes last writes the state.
                viewModelScope.launch { loadVideoDetail() }
            }

            is VideoDetailAction.TranscodeVideo -> {
                viewModelScope.launch {
                    transcodeVideo(action.videoView)
                }
            }

            is VideoDetailAction.Retry -> viewModelScope.launch {
                loadVideoDetail()
            }

            is VideoDetailAction.OnRefresh -> viewModelScope.launch {
                loadVideoDetail()
            }

            is VideoDetailAction.DoShare -> _state.update {
                // The path segment depends on the stored license type: with videoId 42 and a
                // non-premium license, the link ends in free-video/42.
                it.copy(shareLink = "https://www.videoshare.example/${if (licensed == "premium") "premium-video/" else "free-video/"}$videoId")
            }

            is VideoDetailAction.ShowInfo -> {
                // Rebuilt on every ShowInfo; with no loaded video the list stays empty, and that
                // empty list is still published.
                val info: MutableList<ResourceInfoFieldView> = mutableListOf()
                currentVideo?.videoView?.let {
                    it.aspectRatio?.let { ar ->
                        info.add(
                            ResourceInfoFieldView(
                                ItemType.ASPECT_RATIO.value,
                                "resource_info_aspect_ratio",
                                ar
                            )
                        )
                    }
                    // An empty duration string is left out instead of being normalized.
                    if (it.duration.isNotEmpty()) {
                        info.add(
                            ResourceInfoFieldView(
                                ItemType.DURATION.value,
                                "resource_info_duration",
                                it.duration.normalizeTime()
                            )
                        )
                    }
                    // FPS text is parsed and rounded, so 29.97 becomes 30; text that does not
                    // parse gives the string null.
                    it.fps?.let { fps ->
                        info.add(
                            ResourceInfoFieldView(
                                ItemType.FPS.value,
                                "resource_info_fps",
                                fps.toFloatOrNull()?.roundToInt().toString()
                            )
                        )
                    }
                    // Formats are uppercased and joined with the default comma-space separator, so
                    // mp4 and mov give MP4, MOV.
                    it.formats?.let { formats ->
                        info.add(
                            ResourceInfoFieldView(
                                ItemType.FORMAT.value,
                                "resource_info_format",
                                formats.joinToString { format -> format.uppercase() }
                            )
                        )
                    }
                    // Whenever a video is loaded this row is added, and it reads the premium flag,
                    // not the licensed field.
                    info.add(
                        ResourceInfoFieldView(
                            ItemType.LICENSE.value,
                            "resource_info_asset_license",
                            if (!it.premium) "freemium" else "premium"
                        )
                    )
                }
                _state.update { it.copy(info = info) }
            }
        }
    }

    // Loads the video's detail and shows it; on failure only the error changes.
    private suspend fun loadVideoDetail() {
        when (val result = videoDetailRepository.loadDetail(videoId)) {
            is Result2.Success -> {
                val wrapper = result.value
                currentVideo = wrapper
                licensed = wrapper?.licenseType.orEmpty()
                relatedItems = wrapper?.options.orEmpty()
                // A success whose data is null or empty still sets a MessageError, while the
                // skeleton and loading flag are cleared.
                val emptyError = if (wrapper?.data.isNullOrEmpty()) ApiError.MessageError() else null
                // Uses the first preview's URL; with no previews the URI becomes null.
                updateUri(wrapper?.videoView?.previews?.firstOrNull()?.url?.let { Uri.parse(it) })
                _state.update {
                    it.copy(
                        showSkeleton = false,
                        videoView = currentVideo?.videoView,
                        data = wrapper?.data.orEmpty(),
                        error = emptyError,
                        showLoading = false
                    )
                }
            }
            is Result2.Failure -> _state.update { it.copy(error = result.error) }
        }
    }

    sealed interface VideoDetailAction {
        data class UiReady(val id: Int) : VideoDetailAction
        data class TranscodeVideo(val videoView: VideoItem) : VideoDetailAction
        /**
         * Retry is a plain class, so every instance is distinct and compares unequal to any other.
         */
        class Retry : VideoDetailAction
        data object OnRefresh : VideoDetailAction {
            override fun toString(): String = "OnRefresh"
        }

        data object DoShare : VideoDetailAction {
            override fun toString(): String = "DoShare"
        }

        data object ShowInfo : VideoDetailAction {
            override fun toString(): String = "ShowInfo"
        }
    }

    /**
     * The defaults describe the screen before the first load: skeleton shown, no data, info or
     * error.
     */
    data class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val info: List<ResourceInfoFieldView>? = null,
        val videoView: VideoItem? = null,
        val aiToolAccess: ToolIdEntry? = null,
        val showGoPremium: Boolean = false,
        val showLoading: Boolean = false,
        val shareLink: String? = null,
        val messageToUser: Int = 0,
        val error: GenerationError? = null,
    )
}
