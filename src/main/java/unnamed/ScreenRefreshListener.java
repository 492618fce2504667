/*
 * Sends a refresh event to the creation list's view model, both on a swipe-to-refresh gesture and
 * when a launched activity returns RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ScreenRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ResultCallback {
    public final ListItem2 fragment;

    public ScreenRefreshListener(ListItem2 listItem) {
        this.fragment = listItem;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityOutcome outcome = (ActivityOutcome) obj;
        outcome.getClass();
        // Any other result code is ignored, and a null outcome throws at getClass().
        if (outcome.resultCode == Activity.RESULT_OK) {
            this.fragment.getViewModel().onEvent(((CreationListViewModel.Event.OnRefresh) null).INSTANCE);
        }
    }

    @Override
    public void onRefresh() {
        this.fragment.getViewModel().onEvent(((CreationListViewModel.Event.OnRefresh) null).INSTANCE);
    }
}
