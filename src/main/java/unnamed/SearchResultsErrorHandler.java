/*
 * Handles values sent to the search results fragment, chosen by kind. Kind 0 takes a search event;
 * any other kind takes a failure and shows an unknown-error message through the search activity
 * view model.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import kotlin.Unit;

public final class SearchResultsErrorHandler implements OneArgFunction {
    public final byte kind;
    /**
     * Supplies both the view model and the string resources.
     */
    public final SearchResultsFragment fragment;

    public SearchResultsErrorHandler(SearchResultsFragment searchResultsFragment, byte b) {
        this.kind = b;
        this.fragment = searchResultsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        SearchResultsFragment searchResultsFragment = this.fragment;
        switch (b) {
            case 0:
                SearchEvent searchEvent = (SearchEvent) obj;
                searchEvent.getClass();
                SearchActivityViewModel searchActivityViewModel = (SearchActivityViewModel) searchResultsFragment.viewModelHolder.getValue();
                break;
            default:
                Failure failure = (Failure) obj;
                // A null failure is ignored; any non-null failure, whatever its type, shows the
                // same generic message.
                if (failure != null) {
                    SearchActivityViewModel errorViewModel = (SearchActivityViewModel) searchResultsFragment.viewModelHolder.getValue();
                    String errorText = searchResultsFragment.getString(R.string.failure_unknown_error);
                    errorText.getClass();
                    errorViewModel.showError(errorText);
                    break;
                }
                break;
        }
        // Every branch returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
