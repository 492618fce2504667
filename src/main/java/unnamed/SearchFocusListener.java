/*
 * Focus-change listener whose variant picks the reaction. Variant 0 animates a clear-text end icon
 * toward whatever shouldShowEndIcon reports. Any other value switches the search activity's view
 * model to suggestions while the field has focus and to results when it loses focus.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final byte variant;
    public final Object target;

    public SearchFocusListener(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.variant) {
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.target;
                // The focus flag is not used here; visibility comes only from shouldShowEndIcon.
                clearTextEndIconDelegate.animateToState(clearTextEndIconDelegate.shouldShowEndIcon());
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int i = SearchActivity.DEFAULT_VIEW_ID;
                searchActivity.getViewModel().setSearchMode(z ? SearchActivityViewModel.SearchMode.ShowSuggestions : SearchActivityViewModel.SearchMode.ShowResults);
                return;
        }
    }
}
