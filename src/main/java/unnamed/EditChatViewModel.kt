/*
 * Keeps the edit-chat screen state in sync with the user's image choices. UI events update a map
 * from input usage to chosen image metadata, and each change rebuilds the adapter items through
 * the message builder and publishes them in a new UiState. Before UiReady arrives, the stored
 * use-case view is null and rebuilds receive null. The OK button is enabled only while the map
 * holds at least one entry.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditChatViewModel(
    private val useCase: EditChatMessageBuilder,
    private val router: CreationUploader,
) : BaseViewModel() {

    /**
     * Set on UiReady and passed to every rebuild; RemoveImage clears its image metadata.
     */
    private var useCaseView: UseCaseView? = null

    /**
     * A usage stored with null metadata still counts as a selection, so it enables the OK button.
     */
    internal val selectedUsages = HashMap<InputUsage, ImageMetadata?>()

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun handleEvent(event: Event) {
        when (event) {
            is Event.UiReady -> {
                // A missing view is replaced by a default UseCaseView, so the stored view is
                // non-null from here on.
                val view = event.useCaseView ?: UseCaseView()
                useCaseView = view
                val data = useCase.buildInitialMessages(
                    useCase = view,
                    inputs = selectedUsages
                )

                // OK is forced off here even if the map already holds selections; the next refresh
                // recomputes it.
                _uiState.update { prev ->
                    prev.copy(
                        data = data,
                        okButtonAvailable = false
                    )
                }
            }

            is Event.ImageSelected -> {
                // The map write and the refresh run inside viewModelScope, so they stop once that
                // scope is cancelled.
                viewModelScope.launch {
                    selectedUsages[event.inputUsage] = event.imageMetadata
                    refreshUiState()
                }
            }

            is Event.RemoveImage -> {
                selectedUsages.remove(event.inputUsage)
                // This rebuild still sees the view's old image metadata, because the view is only
                // cleared on the next line.
                refreshUiState()
                useCaseView = useCaseView?.copy(imageMetadata = null)
            }
        }
    }

    /**
     * Rebuilds the items from the current view and selections and recomputes OK availability. Copy
     * keeps every other UiState field unchanged.
     */
    internal fun refreshUiState() {
        val data = useCase.buildInitialMessages(
            useCase = useCaseView,
            inputs = selectedUsages
        )

        _uiState.update { prev ->
            prev.copy(
                data = data,
                okButtonAvailable = selectedUsages.isNotEmpty()
            )
        }
    }

    sealed interface Event {
        data class ImageSelected(
            val inputUsage: InputUsage,
            val imageMetadata: ImageMetadata?,
        ) : Event

        data class RemoveImage(
            val inputUsage: InputUsage,
        ) : Event

        data class UiReady(
            val useCaseView: UseCaseView?,
        ) : Event
    }

    /**
     * The handlers here write only data and okButtonAvailable; copy carries the other fields over.
     */
    data class UiState(
        val data: List<DelegateAdapterItem> = emptyList(),
        val okButtonAvailable: Boolean = false,
        val error: String? = null,
        val isLoading: Boolean = false,
        val shouldNavigate: Boolean = false,
        val uploadedCreation: Any? = null,
    )
}
