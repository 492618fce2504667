package unnamed

/**
 * Forwards only duration selection to the view model; every other prompt callback does nothing.
 */
class SessionListener(
    val owner: MusicGeneratorOptionsFragment
) : PromptCallbacks {
    override fun onDurationSelected(seconds: Int) {
        owner.generatorViewModel.onEvent(
            MusicGeneratorViewModel.UiEvent.DurationSelected(seconds)
        )
    }

    override fun onResultReceived(result: ChatResult) {}
    override fun onTextChanged(value: String) {}
    override fun onTextSelected(value: String) {}
    override fun onDurationConfigSelected(config: DurationConfig) {}
    override fun onCameraMotionSelected(item: CameraMotionItem) {}
}
