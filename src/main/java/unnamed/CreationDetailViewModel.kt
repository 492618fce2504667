/*
 * Holds the state of a creation detail screen: the view sends actions to onAction, which changes
 * the shared creation, imageReferences and uiState, and the view observes the read-only state
 * flow. OnUiReady must come first, because it sets creation, launches
 * PrepareImageReferencesContinuation and loadCreationVideoDetails, and derives the video URL,
 * duration and error flags. Later actions such as share, recreate and image references read that
 * stored state. Availability combines a FAILED status, any non-blank error message and the NSFW
 * check.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreationDetailViewModel(
    internal val creationsRepository: CreationsRepository,
    internal val deleteCreationUseCase: PrepareImageReferencesUseCase,
    internal val resourceProvider: ResourceProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val navigator: navigation.Navigator,
    internal val recreateCreationUseCase: GetVideoAiModelsUseCase,
    internal val recreateConfigBuilder: ResultAssembler,
) : BaseViewModel() {

    internal var creation: CreationModel? = null
    internal var imageReferences: List<ImageLink>? = null

    internal val uiState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * With creation null every check is false, so actions sent before OnUiReady treat the creation
     * as available.
     */
    private fun isUnavailable(): Boolean {
        return creation?.status == CreationStatus.FAILED || (!creation?.errorMessage.isNullOrBlank()) || isNsfw()
    }

    private fun isNsfw(): Boolean {
        // Also flags creations whose error text mentions NSFW in any letter case, such as
        // "blocked: nsfw", even when the nsfw field is not true.
        return creation?.nsfw == true || creation?.errorMessage?.contains("NSFW", ignoreCase = true) == true
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.OnUiReady -> {
                creation = action.creation
                // Runs in its own coroutine, so imageReferences may still be null when the state
                // below is built or when the user taps references.
                viewModelScope.launch { PrepareImageReferencesContinuation(this@CreationDetailViewModel)() }
                // A null creation skips everything below and only sets emptyView.
                creation?.let { item ->
                    val unAvailable = isUnavailable()
                    uiState.update {
                        it.copy(
                            videoUrl = if (unAvailable) null else item.url,
                            videoTime = if (!unAvailable) item.videoTime?.takeIf { it >= 0 }?.let { videoTime ->
                                val minutes = videoTime / 60
                                val seconds = videoTime % 60
                                // For example, 125 seconds gives 02:05 and 3725 gives 62:05
                                // because minutes are not capped; takeIf drops negative times, and
                                // unavailable creations get no time or URL.
                                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                            } else null,
                            prompt = item.prompt,
                            preview = item.preview,
                            hasError = unAvailable,
                            isNsfw = isNsfw()
                        )
                    }
                    viewModelScope.launch { loadCreationVideoDetails(item) }
                } ?: uiState.update { it.copy(emptyView = true) }
            }

            // Only opens the confirmation; deletion itself waits for DeleteFile.
            Action.TryDeleteCreation -> uiState.update { it.copy(showDeleteConfirmation = true) }

            Action.DeleteFile -> viewModelScope.launch { DeleteCreationJob(this@CreationDetailViewModel).run() }

            Action.ShareEventRequested -> when {
                // NSFW is checked first so it gets its own error key, even though isUnavailable
                // would also match.
                isNsfw() -> uiState.update { it.copy(error = "action_not_available_nsfw") }
                isUnavailable() -> uiState.update { it.copy(error = "action_not_available") }
                else -> uiState.update { it.copy(showShareDialog = true) }
            }

            Action.OnImageReferencesClicked -> {
                // Empty references and references not loaded yet both show the not-available
                // message from resources.
                if (imageReferences.isNullOrEmpty()) {
                    uiState.update {
                        it.copy(
                            error = resourceProvider.getStringById(R.string.image_references_not_available)
                        )
                    }
                } else {
                    uiState.update {
                        it.copy(
                            imageReferences = imageReferences.orEmpty()
                        )
                    }
                }
            }

            Action.RecreateCreation -> when {
                isNsfw() -> uiState.update { it.copy(error = "action_not_available_nsfw") }
                // Unlike sharing, recreation is blocked for AI editor creations but not for failed
                // ones.
                creation?.tool == ContentTypeInfo.AI_EDITOR -> uiState.update { it.copy(error = "action_not_available") }
                else -> viewModelScope.launch { handleRecreateCreation() }
            }
        }

    }

    /**
     * Changed only through copy inside uiState.update, so any field an update does not name keeps
     * its previous value.
     */
    data class UiState(
        val emptyView: Boolean = false,
        val videoUrl: String? = null,
        val videoTime: String? = null,
        val prompt: String? = null,
        val preview: String? = null,
        val metadata: List<DelegateAdapterItem>? = null,
        val showDeleteConfirmation: Boolean = false,
        val showShareDialog: Boolean = false,
        val isDeleted: Boolean = false,
        val error: String? = null,
        val hasError: Boolean = false,
        val imageReferences: List<ImageLink> = emptyList(),
        val isLoading: Boolean = false,
        val recreateConfig: CreationDetails? = null,
        /** The creation was blocked as NSFW (its page shows the NSFW notice). */
        val isNsfw: Boolean = false
    )

    sealed interface Action {
        data class OnUiReady(val creation: CreationModel?) : Action
        data object TryDeleteCreation : Action
        data object DeleteFile : Action
        data object ShareEventRequested : Action
        data object OnImageReferencesClicked : Action
        data object RecreateCreation : Action
    }
}
