package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResourceDetailsFragmentViewModel(
    private val repository: ResourceDetailLoader,
    internal val scope: ResourceUserInfoScope,
    internal val analytics: ResourceAnalytics,
    private val coroutineContext: PremiumStatusChecker,
    private val downloadManager: DownloadHelper2,
) : BaseViewModel() {

    /**
     * Stays -1 until a UiReady event arrives, so loads, download checks and image metadata issued
     * earlier use -1.
     */
    internal var resourceId: Int = -1
    internal var resourceDetail: ResourceDetailWrapperView? = null
    internal var selectedFormat: FormatDetailItem? = null
    private var navigator: ResourceActionsView? = null
    var originalActivityClassName: String = ""

    val uiState = MutableStateFlow(ResourceDetailsUiState())
    val uiStateFlow = uiState.asStateFlow()

    fun onEvent(event: ResourceDetailsEvent) {
        when (event) {
            is ResourceDetailsEvent.UiReady -> {
                // Both fields are set before the coroutine starts, so handleUiReady sees the new
                // id and class name.
                resourceId = event.id
                originalActivityClassName = event.originalActivityClassName
                viewModelScope.launch {
                    handleUiReady()
                }
            }

            ResourceDetailsEvent.DoCollect -> viewModelScope.launch {
                handleCollect()
            }

            // Uses the default showLoading = true, so every refresh shows the skeleton again.
            ResourceDetailsEvent.OnRefresh -> loadResourceDetail()

            ResourceDetailsEvent.ChangeTitleVisibility -> {
                // In titleState, first is the title text and second is its visibility flag, so
                // this flips only visibility and keeps the title.
                uiState.update { it.copy(titleState = it.titleState.copy(second = !it.titleState.second)) }
            }

            ResourceDetailsEvent.Empty -> TODO()

            is ResourceDetailsEvent.DoDownload -> {
                // The format is stored even when the download is refused below.
                selectedFormat = event.format
                // resourceDetail is null until a load succeeds, so a download requested before
                // then only produces the generic error.
                if (resourceDetail == null)
                    uiState.update { it.copy(messageToUser = R.string.generic_error_message) }
                else
                    if (downloadManager.containsDownloadId(resourceId))
                        uiState.update { it.copy(messageToUser = R.string.already_downloading_message) }
                    else
                        uiState.update { it.copy(readyToDownload = true) }
            }

            ResourceDetailsEvent.ShowInfo -> {
                // Rows are added in a fixed order: type, AI model, dimensions, format, license.
                // Each row is skipped when its data is missing. With no loaded detail the result
                // is an empty list, not null.
                val buildInfo = buildList<ResourceInfoFieldView> {
                    // Capture immutable references for smart cast
                    val svs = resourceDetail?.resourceDetailView


                    // Type
                    svs?.type?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        ResourceInfoFieldView(
                            id = ItemType.TYPE.value,
                            label = "resource_info_type_base",
                            value = it
                        )
                    }?.let { add(it) }

                    // AI model
                    svs?.let { detail ->
                        detail.isAiGenerated.takeIf { isAiGenerated -> isAiGenerated && (detail.modelType.isNotEmpty() || detail.modelSubtype.isNotEmpty()) }?.let {
                            // The subtype takes priority and the model type is used only when the
                            // subtype is empty.
                            ResourceInfoFieldView(
                                id = ItemType.AI_MODEL.value,
                                label = "resource_info_model_base",
                                value = detail.modelSubtype.ifEmpty { detail.modelType },
                            )
                        }
                    }?.let { add(it) }

                    // Dimensions
                    svs?.let { detail ->
                        detail.height.takeIf{height -> height > 0 && detail.width > 0}?.let {
                            // Both sides must be positive, e.g. width 1920 and height 1080 give
                            // "1920 x 1080 px".
                            ResourceInfoFieldView(
                                id = ItemType.DIMENSIONS.value,
                                label = "resource_info_dimensions",
                                value = "${detail.width} x ${detail.height} px",
                            )
                        }
                    }?.let { add(it) }

                    // Format
                    svs?.let {
                        // A null format list adds no row. An empty list still adds a row whose
                        // value is an empty string.
                        it.availableFormats?.map { it.name }?.joinToString(", ")?.let {
                            ResourceInfoFieldView(
                                id = ItemType.FORMAT.value,
                                label = "resource_info_format",
                                value = it,
                            )
                        }
                    }?.let { add(it) }

                    // Asset license
                    svs?.let {
                        // Unlike the other rows, the license row is added whenever a detail is
                        // loaded.
                        ResourceInfoFieldView(
                            id = ItemType.LICENSE.value,
                            label = "resource_info_asset_license",
                            value = if (it.premium) "premium" else "freemium",
                        )
                    }?.let { add(it) }
                }
                // This replaces any earlier info list instead of appending to it.
                uiState.update { it.copy(info = buildInfo) }
            }

            ResourceDetailsEvent.GenerateVideo -> viewModelScope.launch {
                handleGenerateVideo()
            }
        }
    }

    /**
     * Constructs an [ImageMetadata] instance associated with the current resource.
     *
     * The metadata includes:
     * - A string identifier for the current resource ID.
     * - URIs parsed from the resource's image URL.
     * - Image dimensions (width and height) from the resource detail.
     *
     * @return A new instance of [ImageMetadata] representing the current resource.
     */
    fun buildImageMetadata(): ImageMetadata = ImageMetadata(
        identifier = resourceId.toString(),
        preview = Uri.parse(resourceDetail?.resourceDetailView?.image?.url ?: ""),
        sourceUri = Uri.parse(resourceDetail?.resourceDetailView?.image?.url ?: ""),
        width = resourceDetail?.resourceDetailView?.width ?: 0,
        height = resourceDetail?.resourceDetailView?.height ?: 0,
    )


    /**
     * Retrieves the current [ResourceDetailView] from the loaded resource detail.
     *
     * If no resource detail has been loaded yet, it returns [ResourceDetailView.EMPTY].
     *
     * @return the currently available [ResourceDetailView] or [ResourceDetailView.EMPTY].
     */
    fun getResourceDetail(): ResourceDetailView {
        return resourceDetail?.resourceDetailView ?: ResourceDetailView.EMPTY
    }

    /**
     * Loads resource detail from the repository.
     *
     * @param showLoading Whether to display a loading indicator during data fetch.
     */
    private fun loadResourceDetail(
        showLoading: Boolean = true,
    ) {
        // Both result branches below set showSkeleton back to false.
        uiState.update { it.copy(showSkeleton = showLoading) }

        viewModelScope.launch {
            when (val result = repository.loadResource(resourceId)) {
                is Result2.Success -> {
                    // Assigned first because the state copy below reads resourceDetail and not
                    // result.value.
                    resourceDetail = result.value
                    // Sets the preview only when no preview URL is present yet, so a refresh keeps
                    // the current preview.
                    updateAuthor(result.value.resourceDetailView.image)
                    updateContentAccess(result.value.resourceDetailView.contentAccess)
                    uiState.update {
                        it.copy(
                            showSkeleton = false,
                            showEmptyView = result.value.data.isEmpty(),
                            showAIBadged = (resourceDetail?.resourceDetailView?.isAiGenerated
                                ?: false),
                            authorView = (resourceDetail?.resourceDetailView?.author),
                            titleState = it.titleState.copy(
                                first = resourceDetail?.resourceDetailView?.title ?: ""
                            ),
                            data = result.value.data,
                            contentAccess = resourceDetail?.resourceDetailView?.contentAccess
                        )
                    }
                    // Started only after a successful load, once the state above holds the new
                    // detail.
                    viewModelScope.launch { fetchResourcesUserInfo() }

                }

                is Result2.Failure -> {
                    uiState.update {
                        it.copy(
                            showSkeleton = false,
                            showEmptyView = uiStateFlow.value.data.isNullOrEmpty(),
                            error = result.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the detail for the id UiReady stored, then follows the user's collected resources so
     * isCollected stays current; this suspends while that flow emits.
     */
    private suspend fun handleUiReady() {
        loadResourceDetail()
        loadCollectedCoroutine()
    }

    /** Raises the one-shot collect flag; the UI opens the collect sheet and calls resetState. */
    private fun handleCollect() {
        uiState.update { it.copy(showCollect = true) }
    }

    /** Premium users go to the video generator; others are offered premium instead. */
    private suspend fun handleGenerateVideo() {
        val isAvailable = coroutineContext()
        uiState.update { if (isAvailable) it.copy(openVideoGenerator = true) else it.copy(showGoPremium = true) }
    }

    /** The content access the opener passed; null keeps the current value. */
    fun initWithResourceDetails(access: ResourceContentAccess?) = updateContentAccess(access)

    /**
     * The preview the opener passed (shown while the detail loads); an empty URL sets nothing, so the
     * loaded image becomes the preview.
     */
    fun updatePreview(previewUrl: String, previewWidth: Int, previewHeight: Int) {
        if (previewUrl.isNotEmpty()) {
            uiState.update { it.copy(previewImage = ImageItem2(url = previewUrl, width = previewWidth, height = previewHeight)) }
        }
    }

    /**
     * Clears the one-shot collect flag after the UI has handled it.
     */
    fun resetState() {
        uiState.update { it.copy(showCollect = false) }
    }


    /**
     * Sets the preview image to the provided [ImageItem2] when the current state has no
     * preview image with a non-empty URL.
     *
     * @param image The image to show as preview.
     */
    private fun updateAuthor(image: ImageItem2?) {
        // Also replaces an existing preview whose URL is empty, not only a null preview.
        if(uiStateFlow.value.previewImage?.url.isNullOrEmpty())
            uiState.update { it.copy(previewImage = image) }
    }

    /**
     * Updates the content access level of the resource based on the provided [ResourceContentAccess] object.
     * If the [access] parameter is `null`, no update is performed.
     *
     * @param access The [ResourceContentAccess] object representing the content access level.
     *               If `null`, content access remains unchanged.
     */
    private fun updateContentAccess(access: ResourceContentAccess?) {
        // A null access keeps the current value, which starts as FREE.
        if (access != null) {
            uiState.update { currentState ->
                currentState.copy(contentAccess = access)
            }
        }
    }


    sealed interface ResourceDetailsEvent {
        data class UiReady(val id: Int, val originalActivityClassName: String) :
            ResourceDetailsEvent

        data object DoCollect : ResourceDetailsEvent
        data object OnRefresh : ResourceDetailsEvent
        data object ChangeTitleVisibility : ResourceDetailsEvent
        data object Empty : ResourceDetailsEvent

        data class DoDownload(val format: FormatDetailItem?) : ResourceDetailsEvent

        data object ShowInfo : ResourceDetailsEvent

        data object GenerateVideo : ResourceDetailsEvent

    }

    /**
     * The state starts with the skeleton shown and the title visible but empty, until the first
     * load succeeds.
     */
    data class ResourceDetailsUiState(
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val previewImage: ImageItem2? = null,
        val showAIBadged: Boolean = false,
        val contentAccess: ResourceContentAccess? = ResourceContentAccess.FREE,
        val authorView: AuthorView? = null,
        val data: List<DelegateAdapterItem>? = null,
        val showPrompt: Boolean = false,
        val aiToolAccess: ToolLaunchRequest? = null,
        val titleState: Pair<String, Boolean> = Pair("", true),
        val userType: Any? = null,
        val isUserLogged: Boolean = false,
        val isCollected: Boolean = false,
        val showLikedMessage: Boolean = false,
        val showDisLikedMessage: Boolean = false,
        val showCollect: Boolean = false,
        val info: List<ResourceInfoFieldView>? = null,
        val readyToDownload: Boolean = false,
        val showGoPremium: Boolean = false,
        val openVideoGenerator: Boolean = false,
        val messageToUser: Int? = null,
        val error: ApiError? = null) {
        // Read by ResourceDetailFragment; each is derived from the fields above.
        val images: List<DelegateAdapterItem> get() = data.orEmpty()
        val title: String get() = titleState.first
        val authorName: String get() = authorView?.name.orEmpty()
        val showAuthor: Boolean get() = authorView != null
        // LOCKED and UNLOCKED are both premium resources; only FREE is not.
        val isPremium: Boolean get() = contentAccess != null && contentAccess != ResourceContentAccess.FREE
        val isImage: Boolean get() = !previewImage?.url.isNullOrEmpty()
        val isLoading: Boolean get() = showSkeleton
        // Without a preview the transition starts once loading ends, so the screen never stays hidden.
        val isPreviewReady: Boolean get() = isImage || !showSkeleton
        val showEmptyState: Boolean get() = showEmptyView
        val showRetryButton: Boolean get() = showEmptyView && error != null
        val showRelatedContentHeader: Boolean get() = !data.isNullOrEmpty()
        val isLiked: Boolean get() = isCollected
        val isDownloading: Boolean get() = readyToDownload
        // The customizer opens the AI tool offered for this resource, so it shows only when one is.
        val showCustomizerTab: Boolean get() = aiToolAccess != null
        val showVideoTabs: Boolean get() = isImage && !showSkeleton
        // Dark status bar icons only when no preview image lies under the bar.
        val isLightStatusBar: Boolean get() = !isImage
        // Only errors that carry their own text have a message to show.
        val errorMessage: String? get() = (error as? ApiError.MessageError)?.message
    }
}
