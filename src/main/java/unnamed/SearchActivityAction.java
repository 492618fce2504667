/*
 * Defers one of three actions on a SearchActivity until invoke, picked by kind.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

public final class SearchActivityAction implements NoArgFunction {

    public final byte kind;
    public final SearchActivity activity;

    public SearchActivityAction(SearchActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int i = SearchActivity.DEFAULT_VIEW_ID;
                // Reloads the view model and returns the shared empty result.
                activity.getViewModel().reload();
                return VoidResult.INSTANCE;
            case 1:
                int i2 = SearchActivity.DEFAULT_VIEW_ID;
                // Resolves the filter pill content color against the activity.
                return ContextColors.getColor(activity, com.daltarel.freepik.R.color.filter_pill_content_color);
            default:
                int i3 = SearchActivity.DEFAULT_VIEW_ID;
                // True only when the current UI state has a filter selection; any kind other than
                // 0 and 1 ends up here.
                return Boolean.valueOf(((SearchParams) activity.getViewModel().uiState.flow.getValue()).filters.selection != null);
        }
    }
}
