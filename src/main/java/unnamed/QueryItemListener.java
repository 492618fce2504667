/*
 * Handles three callbacks from the search results screen, chosen by a byte code: a tapped query
 * item, a session to navigate to, and a loading flag. For a query item it updates the shared
 * activity view model in a fixed order: it sets the query, switches to results mode, then starts
 * the search.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchResultsFragment;

public final class QueryItemListener implements OneArgFunction {
    public final byte type;
    public final SearchResultsFragment fragment;

    public QueryItemListener(SearchResultsFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0:
                SearchQueryItem item = (SearchQueryItem) it;
                // getClass throws NullPointerException on a null item before any view-model call.
                item.getClass();
                SearchActivityViewModel searchActivityViewModel = (SearchActivityViewModel) this.fragment.activityViewModel.getValue();
                searchActivityViewModel.setQuery(item.query, true);
                searchActivityViewModel.setViewMode(SearchActivityViewModel.SearchViewMode.ShowResults);
                searchActivityViewModel.search();
                return UnitResult.INSTANCE;
            case 1:
                SessionInfo session = (SessionInfo) it;
                session.getClass();
                SearchResultsFragment searchFragment = this.fragment;
                ImageSourceRow imageSourceRow = searchFragment.state;
                // The fragment's state must be set before navigation; if not, the
                // uninitialized-property error is thrown.
                if (imageSourceRow == null) {
                    PropertyChecks.throwUninitialized("state");
                    throw null;
                }
                DialogNavigator.navigate((DialogNavigator) imageSourceRow.context, (Context) imageSourceRow.root, session.origin, session.destination, session.details, 16);
                return UnitResult.INSTANCE;
            default:
                // Any code other than 0 and 1 treats the argument as a Boolean; true shows the
                // progress bar, and false hides it with GONE so it takes no layout space.
                boolean booleanValue = ((Boolean) it).booleanValue();
                SearchResultsFragment resultsFragment = this.fragment;
                ViewBindings viewBindings = resultsFragment.binding;
                if (booleanValue) {
                    viewBindings.getClass();
                    ((ProgressBar) viewBindings.value).setVisibility(View.VISIBLE);
                } else {
                    viewBindings.getClass();
                    ((ProgressBar) viewBindings.value).setVisibility(View.GONE);
                }
                return UnitResult.INSTANCE;
        }
    }
}
