package unnamed

internal class ToolLimitsObserver(
    private val viewModel: ImageEditorFragmentViewModel
) {

    /**
     * Suspends while collecting; each command name from the UI state starts a limit fetch.
     */
    suspend fun observeToolLimits() {
        asSnapshotState(
            ToolLimitSelectionFlow(viewModel.uiState)
        ).collectValues(ToolLimitsFetcher(viewModel)::fetch)
    }
}
