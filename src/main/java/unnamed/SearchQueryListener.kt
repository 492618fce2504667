package unnamed

import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    val owner: MoveCreationsFragment
) : SearchView.k {

    /**
     * Both callbacks send the same event, with a null query sent as empty text.
     */
    override fun a(newText: String?) {
        owner.viewModel.handleEvent(FolderMoveViewModel.Event.SearchQueryChanged(newText.orEmpty()))
    }

    override fun b(query: String?): Boolean {
        owner.viewModel.handleEvent(FolderMoveViewModel.Event.SearchQueryChanged(query.orEmpty()))
        return true
    }
}
