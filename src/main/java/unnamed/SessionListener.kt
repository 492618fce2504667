/*
 * Forwards only the duration picker's choice to the music generator view model, as a
 * DurationSelected event. The other prompt callbacks are accepted and ignored.
 */
package unnamed

class SessionListener(
    val owner: MusicGeneratorOptionsFragment
) : PromptCallbacks {
    // The duration picker reports a plain length (seconds) as a time unit.
    override fun onTimeUnitSelected(timeUnit: Int) {
        owner.generatorViewModel.onEvent(
            MusicGeneratorViewModel.UiEvent.DurationSelected(timeUnit)
        )
    }

    override fun onStyleSelected(style: String) {}
    override fun onResolutionSelected(resolution: String) {}
    override fun onDurationSelected(duration: DurationConfig) {}
    override fun onCameraMotionSelected(motion: CameraMotionView) {}
    override fun onApiModelSelected(model: ChatResult) {}
}
