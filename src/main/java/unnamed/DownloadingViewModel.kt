package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DownloadingViewModel(
    private val repository: DataRepository,
    private val downloadStore: DownloadFileManager,
    private val fileRepository: FileRepository,
    private val cacheManager: CacheManager,
    private val flowWrapper: FlowWrapper,
    private val endUserSessionUseCase: EndUserSessionUseCase,
    private val userRepository: UserRepository,
    private val premiumRepository: PremiumStatusChecker,
    /** The stock library download: the resource's signed link. */
    private val stockLibrary: FreepikApi
) : BaseViewModel() {
    /** The resource being downloaded and its author; set by the sheet from its arguments. */
    var id = 0
    var authorId = 0
    var size: Int? = null
    var format: String? = null
    var formatId: Int? = null
    /**
     * The sheet writes the author and preview from its arguments; everything else is written here.
     */
    val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()


    /** The screen the download was started from, and the resource's category. */
    var screen = ""
    var category = ""
    var m = ""

    init {
        viewModelScope.launch {
            // The signed-in user's id goes into the state once it is known.
            val userId = flowWrapper.delegate.loadUserInfo().id
            mutableState.update { it.copy(userId = userId) }
        }
    }

    /**
     * The sheet's download request: an id of zero or below is refused with InvalidResourceId;
     * otherwise the resource's signed link is asked for and the file handed to the system
     * download manager under the resource's id. A failure goes through handleGenerationError.
     */
    fun requestDownload() {
        if (id <= 0) return handleGenerationError(ApiError.InvalidResourceId)
        viewModelScope.launch {
            mutableState.update { it.copy(startDownload = true) }
            when (val result = tryPikasoCall { stockLibrary.getStockDownload(id.toString()) }) {
                is Result2.Success -> {
                    val url = result.value.signedUrl()?.takeIf { it.isNotBlank() }
                    if (url == null) {
                        mutableState.update { it.copy(startDownload = false) }
                        return@launch handleGenerationError(ApiError.EmptyResult)
                    }
                    val name = "${category.ifEmpty { "resource" }}_$id" + (format?.let { ".$it" } ?: "")
                    // The third argument is the id the system download is held under.
                    fileRepository.download(url, name, id)
                    mutableState.update { it.copy(startDownload = false, filename = name, downloadStatus = 2) }
                }
                is Result2.Failure -> {
                    mutableState.update { it.copy(startDownload = false) }
                    handleGenerationError(result.value)
                }
            }
        }
    }

    /**
     * NotPremiumUser and PremiumOnly both raise the no-premium prompt. A reached limit sets
     * limitReached, and any other error is stored as it is.
     */
    fun handleGenerationError(h: GenerationError) {
        when (h) {
            ApiError.NotPremiumUser -> {
                // update retries the copy atomically if the state changes concurrently.
                mutableState.update {
                    it.copy(showNoPremiumUser = true)
                }
            }

            is ApiError.DownloadLimitReached -> {
                mutableState.update {
                    it.copy(limitReached = true)
                }
            }

            ApiError.PremiumOnly -> {
                mutableState.update {
                    it.copy(showNoPremiumUser = true)
                }
            }

            else -> {
                mutableState.update {
                    it.copy(error = h)
                }
            }
        }
    }

    /**
     * limitReached and shouldShowAttribution start as null, which stays distinct from false.
     * userId stays -1 until it is set.
     */
    data class UiState(
        val userId: Int = -1,
        val imagePreview: String = "",
        val filename: String = "",
        val downloadProgress: Int = 0,
        val downloadStatus: Int = 4,
        val downloadsCount: Int = 0,
        val userDownloadsLimit: Int = 0,
        val author: String = "",
        val startDownload: Boolean = false,
        val showNoPremiumUser: Boolean = false,
        val limitReached: Boolean? = null,
        val canDownloadResourcePremium: Boolean = false,
        val shouldShowAttribution: Boolean? = null,
        val error: GenerationError? = null
    )
}
