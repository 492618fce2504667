/*
 * Runs the stored presenter request when the keyboard's send action fires, using a query fixed at
 * construction.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final Presenter presenter;

    public final Presenter.Request action;
    public final String query;
    public final ViewModelState viewModel;

    public EditorDoneListener(ViewModelState viewModelState, Presenter.Request action, Presenter presenter, String query) {
        this.presenter = presenter;
        this.action = action;
        this.viewModel = viewModelState;
        this.query = query;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent actionEvent) {
        // Other IME actions return false, so the TextView keeps its default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND) return false;
        // The view model snapshot is taken at the moment of sending, not when the listener was
        // created.
        presenter.handle(action, viewModel, query, viewModel.snapshot());
        return true;
    }
}
