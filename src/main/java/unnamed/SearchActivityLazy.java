/*
 * Adapts a SearchActivity to the no-argument function type, so one class serves two callbacks
 * chosen by the kind byte.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import kotlin.Unit;

/**
 * Kind 0 returns hasPendingQuery. Any other kind sends a Reload intent with null to the view model
 * and returns Unit.INSTANCE.
 */
public final class SearchActivityLazy implements NoArgFunction {
    public final byte kind;
    public final SearchActivity activity;

    public SearchActivityLazy(SearchActivity searchActivity, byte b) {
        this.kind = b;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        SearchActivity searchActivity = this.activity;
        switch (b) {
            case 0:
                // Read on each call, so it reflects the activity's field at that moment, not at
                // construction.
                return searchActivity.hasPendingQuery;
            default:
                int i = SearchActivity.NO_VIEW_ID;
                // Sent on each invocation, so two calls send two Reload intents.
                searchActivity.getViewModel().onIntent(new SearchActivityViewModel.SearchIntent.Reload(null));
                return Unit.INSTANCE;
        }
    }
}
