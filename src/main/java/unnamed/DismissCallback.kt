package unnamed

/**
 * What the cinematic style picker hands back when it closes (StyleSelectorAction case 0 builds it with
 * kind 6): the styles picked, sent to the options sheet as CinematicStylesChanged, then the options are
 * reported.
 */
class DismissCallback(
    private val fragment: ImageGenerationOptionsModalFragment,
    private val kind: Byte,
) : (List<ImageEffectItem>) -> Unit {
    override fun invoke(styles: List<ImageEffectItem>) {
        fragment.viewModel.onEvent(ImageGenerationOptionsViewModel.ViewEvent.CinematicStylesChanged(styles.map { it.toEffectView() }))
        fragment.onOptionsChanged?.invoke(fragment.viewModel.optionsWrapper)
    }
}
