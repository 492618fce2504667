package unnamed

/**
 * Choices made in the generator's option sheets (style, length, resolution, time range, camera
 * motion, model), reported back to the screen that opened them. BottomSheetNavigator hands the
 * screen to the sheets as this type.
 */
interface PromptCallbacks {
    fun onStyleSelected(style: String)

    fun onTimeUnitSelected(timeUnit: Int)

    fun onResolutionSelected(resolution: String)

    fun onDurationSelected(duration: DurationConfig)

    fun onCameraMotionSelected(motion: CameraMotionView)

    fun onApiModelSelected(model: ChatResult)
}
