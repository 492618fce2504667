/*
 * Sends every search text change and submit to the owner's view model as a SearchQueryChanged
 * event, turning null text into an empty string.
 */
package unnamed

import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    val owner: MoveCreationsFragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        owner.viewModel.onEvent(FolderMoveViewModel.Event.SearchQueryChanged(newText.orEmpty()))
        return true
    }

    /**
     * Returning true marks the submit as handled by this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        owner.viewModel.onEvent(FolderMoveViewModel.Event.SearchQueryChanged(query.orEmpty()))
        return true
    }
}
