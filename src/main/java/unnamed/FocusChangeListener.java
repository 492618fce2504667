/*
 * Reacts to focus changes for three kinds of target, chosen by the kind byte: a refreshable view
 * that tracks focus, the search screen's view mode, and a text input that hides its keyboard when
 * it loses focus. Kinds 0 and 1 are explicit; any other value uses the text-input branch.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final byte kind;
    public final Object target;

    public FocusChangeListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                ViewRefreshable viewRefreshable = (ViewRefreshable) this.target;
                // Focus is stored before refresh so the redraw sees it; losing focus also hides
                // the popup and clears the dirty flag.
                viewRefreshable.focused = z;
                viewRefreshable.refresh();
                if (!z) {
                    viewRefreshable.setPopupVisible(false);
                    viewRefreshable.dirty = false;
                    return;
                }
                return;
            case 1:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int i = SearchActivity.NO_VIEW_ID;
                // Gaining focus switches to suggestions, and losing it switches back to results.
                searchActivity.getViewModel().setMode(z ? SearchActivityViewModel.SearchViewMode.ShowSuggestions : SearchActivityViewModel.SearchViewMode.ShowResults);
                return;
            default:
                TextInputHost inputHost = (TextInputHost) this.target;
                if (!z) {
                    // The keyboard handle may be null, in which case losing focus does nothing.
                    KeyboardHandle keyboard = inputHost.keyboard;
                    if (keyboard != null) {
                        keyboard.hide();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
