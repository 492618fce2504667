package unnamed

import kotlinx.coroutines.flow.update

/**
 * Loads the change-camera configuration into the UI state and, while the change-camera tool
 * is selected with only the initial shot, replaces that shot with the configuration's default shot.
 */
suspend fun ImageEditorFragmentViewModel.loadChangeCameraConfig() {
    val configResult = changeCameraConfigLoader.load()
    // A failed load leaves the state untouched.
    if (configResult is LoadResult.Success) {
        // A successful load with a null value changes nothing.
        configResult.value?.let { config ->
            _uiState.update { state ->
                state.copy(
                    changeCameraConfig = config,
                    cameraShots =
                    if (state.cameraShots == listOf(CameraAngles(0)) &&
                        state.selectedTool == ToolType.CHANGE_CAMERA
                    ) {
                        // Replaces only the exact single initial CameraAngles(0), so shots the
                        // user already chose are kept.
                        listOf(config.defaultShot())
                    } else {
                        state.cameraShots
                    }
                )
            }
        }
    }
}
