/*
 * Backs an image selector screen through one handleAction entry point and a read-only uiState
 * flow. UiReady builds the header from the arguments bundle and publishes it. OpenGallery and
 * DoPhoto each launch a coroutine on their own PhotoSource, and when something comes back they
 * replace the uris list. Every change goes through update and copy, so each action changes only
 * its own fields of the state.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ImageSelectorViewModel(
    private val mediaRepository: PhotoSource,
    private val galleryRepository: PhotoSource,
    private val stringProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Null until UiReady has been handled; afterwards it holds the last header that was built.
     */
    private var headerState: ImageSelectorView? = null
    private var allowMultipleSelection: Boolean = false

    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    fun handleAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                allowMultipleSelection = action.allowMultipleSelection
                // Bundle.getInt yields 0 for a missing key, so these values are null only when the
                // bundle itself is null. The zero checks below therefore cover both cases.
                val argIcon = action.arguments?.getInt("freepik:icon")
                val argTitle = action.arguments?.getInt("freepik:title")
                val argDescription =
                    action.arguments?.getInt("freepik:description")
                // Unlike the other ids, topImage gets no fallback, so it may be 0 or null.
                val argTopImage = action.arguments?.getInt("freepik:top_image")
                // getBoolean also defaults to false for a missing key, so the elvis applies only
                // to a null bundle.
                val argEnableMyCreations =
                    action.arguments?.getBoolean("freepik:my_creations") ?: false
                // A missing or zero resource id falls back to the default
                headerState = ImageSelectorView(
                    icon = argIcon?.takeIf { it != 0 } ?: R.drawable.ic_camera,
                    title = argTitle?.takeIf { it != 0 } ?: R.string.image_selector_default_title,
                    description = argDescription?.takeIf { it != 0 }
                        ?: R.string.image_selector_default_description,
                    topImage = argTopImage,
                    enableMyCreations = argEnableMyCreations
                )
                // Only the header is replaced; any uris already in the state are kept.
                uiStateFlow.update { it.copy(selectorHeader = headerState) }
            }

            Action.OpenGallery -> {
                // Launched in viewModelScope, so the call is cancelled when the ViewModel is
                // cleared. The gallery and the camera use separate repository instances. A
                // cancelled pick leaves the uris as they were.
                viewModelScope.launch {
                    val picked = galleryRepository.openGallery()
                    if (picked.isNotEmpty()) uiStateFlow.update { it.copy(uris = picked) }
                }
            }

            Action.DoPhoto -> {
                viewModelScope.launch {
                    // A null photo keeps the current uris. A photo replaces any multi-image
                    // gallery pick with a single-item list.
                    mediaRepository.takePhoto()?.let { uri -> uiStateFlow.update { it.copy(uris = listOf(uri)) } }
                }
            }
        }
    }

    /**
     * UiReady sets the header; a gallery pick or a camera photo replaces the uris.
     */
    sealed interface Action {

        data class UiReady(
            val arguments: Bundle?,
            val allowMultipleSelection: Boolean
        ) : Action

        data object DoPhoto : Action

        data object OpenGallery : Action
    }

    data class UiState(
        val selectorHeader: ImageSelectorView? = null,
        val uris: List<Uri> = listOf(),
        val error: ApiError? = null
    )
}
