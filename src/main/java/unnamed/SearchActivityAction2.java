/*
 * Two SearchActivity callbacks picked by kind. Kind 0 passes the view model's pending query to the
 * activity state's submitQuery and returns Unit. Any other kind returns true exactly when the
 * current search params hold a non-null filter.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActivityAction2 implements Function0 {
    public final byte kind;
    public final SearchActivity activity;

    public SearchActivityAction2(SearchActivity searchActivity, byte b) {
        this.kind = b;
        this.activity = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = SearchActivity.DEFAULT_VIEW_ID;
                this.activity.getState().submitQuery(this.activity.getViewModel().pendingQuery);
                return Unit.INSTANCE;
            default:
                int i2 = SearchActivity.DEFAULT_VIEW_ID;
                // Reads the params flow's value at call time, so the answer follows the latest
                // params.
                return Boolean.valueOf(((SearchParams) this.activity.getViewModel().paramsState.flow.getValue()).params.filter != null);
        }
    }
}
