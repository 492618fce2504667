/*
 * Turns use-case setup and image picks into one UiState stream for an upload screen. onEvent keeps
 * the current use case and a map of picked uris per input usage, and after each change asks
 * itemBuilder to rebuild the adapter items from that map. setError turns an ApiError into a
 * localized message. UiReady has to arrive first for ImageSelected to rebuild items or read the
 * auto-generation flag, since both depend on currentUseCaseView. Every write goes through
 * stateFlow.update, and observers read the read-only state view.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ImageUploadViewModel(
    val resourceProvider: VideoThumbnailLoader,
    val uploadInteractor: CreationsFetcher,
    val imageMapper: FilteredItemsLoader,
    val itemBuilder: ItemBuilder
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(UiState())
    val state = stateFlow.asStateFlow()
    /**
     * Set only by UiReady; stays null until a UiReady with a non-null use case arrives.
     */
    var currentUseCaseView: UseCaseView? = null

    /**
     * One uri per input usage: a new pick for the same usage replaces the old one. The map itself
     * is passed to itemBuilder, so items reflect every stored pick, not just the latest.
     */
    val selectedUris = HashMap<InputUsage, Uri>()

    data class UiState(
        val data: List<DelegateAdapterItem> = emptyList(),
        val okButtonAvailable: Boolean = false,
        val error: String? = null,
        val isLoading: Boolean = false,
        val shouldNavigate: Boolean = false
    )

    /**
     * MessageError shows its own message, and any error kind not listed falls back to the
     * server-overload string. Loading is cleared and OK disabled in the same update.
     */
    fun setError(error: ApiError) {
        stateFlow.update { state ->
            val errorMessage = when (error) {
                is ApiError.NetworkError -> itemBuilder.resources.getString(R.string.error_network_error)
                is ApiError.Unauthorized -> itemBuilder.resources.getString(R.string.error_unauthorized)
                is ApiError.RateLimit -> itemBuilder.resources.getString(R.string.error_rate_limit)
                is ApiError.MessageError -> error.message
                is ApiError.ImageSize -> itemBuilder.resources.getString(R.string.image_size_error)
                else -> itemBuilder.resources.getString(R.string.error_server_overload)
            }
            state.copy(
                error = errorMessage,
                isLoading = false,
                okButtonAvailable = false
            )
        }
    }

    fun onEvent(event: UploadEvent) {
        when (event) {
            is UploadEvent.UiReady -> {
                // A UiReady with a null use case changes nothing.
                event.useCaseView?.run {
                    val config = this.configParams
                    currentUseCaseView = this
                    // The random-prompt job runs only when randomPrompt is exactly true; isNone is
                    // true when inputType is "none" in any letter case.
                    if (configParams?.randomPrompt == true) {
                        val isNone = inputType.lowercase() == "none"
                        viewModelScope.launch { randomPromptContinuation(isNone) }
                    }
                    // When the config or its inputUsage is missing, an empty string is parsed
                    // instead.
                    val usage = parseFrameType(config?.inputUsage ?: "")
                    val items = itemBuilder.itemsForType(
                        useCase = this,
                        usage = usage,
                        map = selectedUris
                    )
                    stateFlow.update {
                        it.copy(data = items)
                    }
                }
            }

            is UploadEvent.ImageSelected -> {
                val frameType = event.inputUsage
                val uri = event.uri
                val autoGenerate =
                    currentUseCaseView?.configParams?.promptWithIA == true
                // A null uri removes any earlier pick for this usage instead of storing null.
                uri?.let { selectedUris[frameType] = it } ?: selectedUris.remove(frameType)
                // Without auto-generation or a uri, OK is set from the uri and loading cleared
                // here. With both, this branch leaves them to the launched job.
                if (autoGenerate && uri != null) viewModelScope.launch { GeneratePromptFromImageJob() }
                else {
                    stateFlow.update {
                        it.copy(okButtonAvailable = uri != null, isLoading = false)
                    }
                }
                // With no use case yet, items are not rebuilt. When one is set, OK is enabled
                // only if a uri was stored, whether or not auto-generation ran.
                currentUseCaseView?.let { useCaseView ->
                    val types = itemBuilder.itemsForType(
                        useCase = useCaseView,
                        usage = frameType,
                        map = selectedUris
                    )
                    stateFlow.update {
                        it.copy(
                            data = types,
                            okButtonAvailable = uri != null
                        )
                    }
                }
            }

            is UploadEvent.RemoveImage -> {
                // Unlike ImageSelected, items are rebuilt here even when no use case is set, with
                // a null useCase passed on.
                val frameType = event.inputUsage
                selectedUris.remove(frameType)
                val types = itemBuilder.itemsForType(
                    useCase = currentUseCaseView,
                    usage = frameType,
                    map = selectedUris
                )
                // OK is disabled after any removal, even if other usages still hold picks.
                stateFlow.update {
                    it.copy(
                        data = types,
                        okButtonAvailable = false
                    )
                }
            }
        }
    }

    sealed interface UploadEvent {
        data class UiReady(val useCaseView: UseCaseView?) : UploadEvent
        data class ImageSelected(val inputUsage: InputUsage, val uri: Uri?) : UploadEvent
        data class RemoveImage(val inputUsage: InputUsage) : UploadEvent
    }
}
