/*
 * Loads a camera config result and, on success with a non-null value, stores it in the editor's UI
 * state. The shots list changes only when the camera tool is selected and the list is still the
 * lone default CameraAngles(0). In that case it becomes a single shot built from the loaded
 * config.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ChangeCameraConfigLambda(
    private val editor: EditorViewModel,
) {
    suspend operator fun invoke() {
        when (val result = editor.dispatcherProvider2.loadRequestResult()) {
            is ResultWrapper.Success -> {
                // A null success value, or any non-success result, leaves the state untouched.
                val fallback = result.value ?: return
                val newState = editor.uiState
                newState.update { state ->
                    val shots = if (state.cameraShots == listOf(CameraAngles(0)) && state.selectedTool == EditJobType.CHANGE_CAMERA) {
                        listOf(fallback.toCameraAngles())
                    } else {
                        state.cameraShots
                    }

                    state.copy(
                        cameraConfig = fallback,
                        cameraShots = shots,
                    )
                }
            }
            else -> return
        }
    }
}
