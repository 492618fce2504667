package unnamed

/**
 * Loads the creations of [style] through [viewModel].
 *
 * @param viewModel The [StyleViewModel] to load into.
 * @param style The style whose id is loaded.
 */
class InitializeWithStyleAction(
    private val viewModel: StyleViewModel,
    private val style: CommunityStyle,
) {
    /**
     * Only the style's id is passed on. Each invocation loads again.
     */
    suspend operator fun invoke() {
        viewModel.loadCreations(style.id)
    }
}
