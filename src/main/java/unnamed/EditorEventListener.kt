/*
 * Prompt callbacks for SfxGeneratorFragment. Only a duration selection is forwarded, as a
 * DurationSelected event with its index, to the fragment's view model; every other callback does
 * nothing.
 */
package unnamed

class EditorEventListener(
    private val presenter: SfxGeneratorFragment
) : PromptCallbacks {

    override fun onUrlSelected(url: String) {

    }

    override fun onDurationSelected(index: Int) {
        presenter.viewModel.onEvent(SfxGeneratorViewModel.UiEvent.DurationSelected(index))
    }

    override fun onChatResult(model: ChatResult) {

    }

    override fun onUrlRemoved(url: String) {

    }

    override fun onCameraMotionSelected(item: CameraMotionItem) {

    }

    override fun onDurationConfigChanged(config: DurationConfig) {

    }
}
