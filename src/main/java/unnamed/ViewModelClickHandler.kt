/*
 * Turns each refresh request into a Refresh event on the fragment's view model.
 */
package unnamed

class ViewModelClickHandler(val fragment: ContentFragment) : Refreshable {
    override fun refresh() {
        fragment.viewModel.onEvent(ContentViewModel.Event.Refresh)
    }
}
