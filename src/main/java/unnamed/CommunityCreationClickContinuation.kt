/*
 * Emits a CreationClicked event, carrying the clicked creation and the view model's origin, into
 * the view model's events.
 */
package unnamed

class CommunityCreationClickContinuation(private val viewModel: CommunityCreationsFragmentViewModel, private val creation: CommunityCreation) {
    suspend operator fun invoke() {
        val result = CommunityCreationsFragmentViewModel.Event.CreationClicked(creation, viewModel.origin)
        viewModel.events.emit(result)
    }
}
