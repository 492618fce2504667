/*
 * Holds one creation for a detail screen and turns user actions into updates of a single immutable
 * UiState, exposed as a StateFlow. onAction is the entry point. OnUiReady stores the creation and
 * seeds the prompt, error flag and preview. The other actions read that stored creation and then
 * either set an error key, raise a dialog or navigation flag, or launch work in viewModelScope.
 * isCreationValid and isNsfw gate retry, download, share and recreate; before OnUiReady the
 * creation is null and both return false.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageDetailViewModel(
    private val imageUseCase: DeletionPoller,
    internal val deleteUseCase: PremiumStatusChecker,
    internal val analytics: PrepareImageReferencesUseCase,
    private val context: ResourceProvider,
    internal val shareUseCase: GenerationRequestBuilder,
    private val resourceProvider: PromptMapper,
    internal val downloadUseCase: UserProfileLoader,
    internal val imageRepository: TextToImageRepositoryImpl,
    private val creationRepository: CreationsFetcher,
    private val dispatcherProvider: SuspendingCallWrapper,
    private val errorMapper: FrameHolder,
    private val savedStateHandle: Any?,
    private val navigator: TextTranslator
) : BaseViewModel() {

    /**
     * The creation on display; in this file it is assigned only by OnUiReady, and every gate and
     * getImageMetadata read it.
     */
    internal var creation: CreationView? = null
    /**
     * Never assigned in this file; OnImageReferencesClicked treats null and empty alike.
     */
    internal var imageReferences: List<ImageLink>? = null

    /**
     * Every change goes through update with copy, so fields an action does not name keep their
     * values; the UI reads the read-only uiState view.
     */
    internal val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    /**
     * Each missing field becomes null, an empty-string Uri or a zero size. For example, a null
     * creation gives Uri.parse("") for url and preview, a null source url, null title, id and
     * label, and width and height 0.
     */
    fun getImageMetadata(): ImageMetadata {
        val creation = creation
        val title = creation?.identifier
        val id = creation?.id
        // The tool family stands in the metadata's family slot.
        val label = creation?.family
        val url = Uri.parse(creation?.url ?: "")
        val previewUrl = Uri.parse(creation?.preview ?: "")
        // An empty large preview url is treated as missing
        val sourceUrl = creation?.largePreview?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        return ImageMetadata(
            url,
            previewUrl,
            sourceUrl,
            title,
            id,
            label,
            width = creation?.width ?: 0,
            height = creation?.height ?: 0
        )
    }

    // True when the creation failed, carries an error message or is NSFW
    fun isCreationValid(): Boolean {
        val creation = creation
        // A FAILED status returns true at once; otherwise it takes a non-blank error message or
        // NSFW. Example: a creation that has not failed, with errorMessage "  " and nsfw false,
        // returns false.
        if (creation?.status != CreationStatus.FAILED) {
            val errorMessage = creation?.errorMessage
            if (errorMessage.isNullOrBlank() && !isNsfw()) {
                return false
            }
        }
        return true
    }

    /**
     * The nsfw flag decides first; failing that, an error message containing NSFW in any letter
     * case counts, so "nsfw content" returns true.
     */
    fun isNsfw(): Boolean {
        // Copied to a local so the smart cast to non-null holds when reading creation.nsfw.
        val creation = creation
        if (creation == null || !creation.nsfw) {
            return creation?.errorMessage?.contains("NSFW", ignoreCase = true) == true
        }
        return true
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.OnUiReady -> {
                // Stored before anything below runs, because isCreationValid and the launched work
                // all read this property.
                this.creation = action.creation

                // Started without being awaited; the state update below does not wait for it.
                viewModelScope.launch {
                    PrepareImageReferencesContinuation(this@ImageDetailViewModel)()
                }

                // A null creation shows the empty view instead of a prompt and preview.
                creation?.let { creation ->
                    val hasError = isCreationValid()
                    mutableState.update { state ->
                        state.copy(
                            prompt = creation.prompt,
                            hasError = hasError,
                            previewImage = if (hasError) null else ImageItem2(
                                url = creation.url,
                                previewUrl = creation.preview,
                                width = creation.width,
                                height = creation.height
                            ),
                        )
                    }

                    // Launched only after the initial prompt and preview are published.
                    viewModelScope.launch {
                        loadCreation(creation)
                    }
                } ?: run {
                    mutableState.update { state ->
                        state.copy(emptyView = true)
                    }
                }
            }

            is Action.OnImageResourceFailed -> {
                // Also clears isLoading, so the loading state set by OnImageLoadingStarted does
                // not stay on after a failure.
                mutableState.update { state ->
                    state.copy(emptyView = true, isLoading = false)
                }
            }

            Action.OnImageLoadingStarted -> {
                mutableState.update { state ->
                    state.copy(isLoading = true)
                }
            }

            Action.OnImageLoadingFinished -> {
                mutableState.update { state ->
                    state.copy(isLoading = false)
                }
            }

            // Only raises the confirmation flag; deletion waits for a separate DeleteFile action.
            Action.TryDeleteCreation -> {
                mutableState.update { state ->
                    state.copy(showDeleteConfirmation = true)
                }
            }

            Action.DeleteFile -> {
                viewModelScope.launch {
                    deleteFile()
                }
            }

            is Action.Retry -> {
                // An NSFW creation gets the NSFW error key rather than the generic one.
                if (isCreationValid() && !isNsfw()) {
                    mutableState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (isNsfw()) {
                    mutableState.update { state ->
                        state.copy(
                            error = "action_not_available_nsfw"
                        )
                    }
                } else {
                    // Reached only for a creation that has not failed, has a null or blank error
                    // message and is not NSFW, or when no creation is stored.
                    viewModelScope.launch {
                        handleGenerateVideo()
                    }
                }
            }

            is Action.Download -> {
                // Same three-way gate as Retry; only a creation without an error sets
                // showUseImageTo.
                if (isCreationValid() && !isNsfw()) {
                    mutableState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (isNsfw()) {
                    mutableState.update { state ->
                        state.copy(
                            error = "action_not_available_nsfw"
                        )
                    }
                } else {
                    mutableState.update { state ->
                        state.copy(
                            showUseImageTo = true
                        )
                    }
                }
            }

            Action.ShareEventRequested -> {
                // Same gate again; only a creation without an error raises the share dialog flag.
                if (isCreationValid() && !isNsfw()) {
                    mutableState.update { state ->
                        state.copy(error = "action_not_available")
                    }
                } else if (isNsfw()) {
                    mutableState.update { state ->
                        state.copy(
                            error = "action_not_available_nsfw"
                        )
                    }
                } else {
                    mutableState.update { state ->
                        state.copy(showShareDialog = true)
                    }
                }
            }

            Action.RecreateCreation -> {
                // Unlike the other gates, a failed status or error message does not block
                // recreating. Only NSFW and the AI_EDITOR tool are refused, checked in that order,
                // so an NSFW editor creation gets the NSFW key.
                if (isNsfw()) {
                    mutableState.update { state ->
                        state.copy(
                            error = "action_not_available_nsfw"
                        )
                    }
                } else if (creation?.tool == ContentTypeInfo.AI_EDITOR) {
                    mutableState.update { state ->
                        state.copy(
                            error = "action_not_available"
                        )
                    }
                } else {
                    // A blank app sqid counts as absent and falls through to recreating in place.
                    creation?.appWorkflow?.appSqid?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        // A non-blank sqid goes to the UI as a navigation target instead of
                        // recreating here; resetUiState clears it again.
                        mutableState.update { state ->
                            state.copy(
                                navigateToAppDetail = it
                            )
                        }
                    } ?: run {
                        viewModelScope.launch {
                            handleRecreateCreation()
                        }
                    }
                }
            }

            Action.OnImageReferencesClicked -> {
                // Unlike the gates above, this error holds a string resolved from resources, not a
                // key.
                if (imageReferences.isNullOrEmpty()) {
                    mutableState.update { state ->
                        state.copy(
                            error = context.getStringById(R.string.image_references_not_available)
                        )
                    }
                } else {
                    mutableState.update { state ->
                        state.copy(
                            imageReferences = imageReferences ?: emptyList()
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears only the two navigation fields, recreateConfig and navigateToAppDetail, so they are
     * not acted on again; errors and dialog flags keep their values.
     */
    fun resetUiState() {
        mutableState.update { state ->
            state.copy(
                recreateConfig = null,
                navigateToAppDetail = null
            )
        }
    }

    /**
     * The defaults describe the screen before OnUiReady: no preview or prompt, not loading, and no
     * pending dialog, error or navigation.
     */
    data class UiState(
        val emptyView: Boolean = false,
        val previewImage: ImageItem2? = null,
        val prompt: String? = null,
        val metadata: List<DelegateAdapterItem>? = null,
        val showDeleteConfirmation: Boolean = false,
        val showShareDialog: Boolean = false,
        val isDeleted: Boolean = false,
        val showGoPremium: Boolean = false,
        val openVideoGenerator: Boolean = false,
        val showUseImageTo: Boolean = false,
        val error: String? = null,
        val hasError: Boolean = false,
        val imageReferences: List<ImageLink> = emptyList(),
        val isLoading: Boolean = false,
        val recreateConfig: ImageGeneratorWrapperView? = null,
        val navigateToAppDetail: String? = null
    )

    /**
     * Retry and Download are plain classes, so two instances are never equal; onAction matches
     * them with is, while the data objects match by equality.
     */
    sealed interface Action {
        data class OnUiReady(val creation: CreationView?) : Action
        data object OnImageResourceFailed : Action
        data object OnImageLoadingStarted : Action
        data object OnImageLoadingFinished : Action
        data object TryDeleteCreation : Action
        data object DeleteFile : Action
        class Retry : Action
        class Download : Action
        data object ShareEventRequested : Action
        data object RecreateCreation : Action
        data object OnImageReferencesClicked : Action
    }
}
