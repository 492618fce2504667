/*
 * Emits an open-detail navigation event for the given style on the view model's flow.
 */
package unnamed

class StyleClickContinuation(private val viewModel: CreatorStylesFragmentViewModel, private val style: CommunityStyle) {
    suspend fun run() {
        viewModel.detailFlow.emit(CreatorStylesFragmentViewModel.Navigation.OpenStyleDetail(style))
    }
}
