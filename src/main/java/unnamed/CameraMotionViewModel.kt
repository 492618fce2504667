/*
 * Keeps the state of a camera-motion picker. UiReady supplies the motions and the current
 * selection, and a selection action replaces only the selection. Each action rebuilds the adapter
 * items through the mapper and publishes them through uiState. If a selection arrives before
 * UiReady, it maps an empty list and sets the not-found error.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CameraMotionViewModel(
    private val cameraMotionMapper: CameraMotionMapper,
    private val resources: ResourceProvider,
) : BaseViewModel() {
    data class UiState(
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Kept between actions so that a selection change can re-map the full list.
     */
    private var cameraMotions: List<CameraMotion2> = emptyList()
    private var selectedCameraMotion: CameraMotionView? = null

    fun onEvent(action: CameraMotionAction) {
        when (action) {
            is CameraMotionAction.UiReady -> {
                cameraMotions = action.cameraMotions
                selectedCameraMotion = action.selectedCameraMotion
                updateUiState()
            }

            is CameraMotionAction.OnCameraMotionSelected -> {
                selectedCameraMotion = action.cameraMotion
                updateUiState()
            }

        }
    }

    /**
     * Flags a motion as selected only when its id equals the selected view's id. A null selection
     * matches only motions whose id is null.
     */
    private fun updateUiState() {
        val items = with(cameraMotionMapper) {
            cameraMotions.map { asset ->
                asset.mapper(
                    isSelected = (selectedCameraMotion?.id == asset.id)
                )
            }
        }

        // An empty list stores the not-found message and leaves any earlier data in place. A
        // non-empty list replaces data and does not touch error.
        if (items.isEmpty()) {
            val errorMsg = resources.getStringById(R.string.error_not_found)
            _uiState.update { it.copy(error = errorMsg) }
            return
        }

        _uiState.update { it.copy(data = items) }
    }

    sealed interface CameraMotionAction {
        data class UiReady(val cameraMotions: List<CameraMotion2>, val selectedCameraMotion: CameraMotionView?) :
            CameraMotionAction


        data class OnCameraMotionSelected(val cameraMotion: CameraMotionView) : CameraMotionAction

    }

}
