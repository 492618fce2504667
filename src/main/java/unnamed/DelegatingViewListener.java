/*
 * Adapter that passes each child-view change, with its view and visibility flag, straight to a
 * ViewStateHandler.
 */
package unnamed;

import android.view.View;

public final class DelegatingViewListener implements TouchIntegrationCallback {
    public final ViewStateHandler delegate;

    public DelegatingViewListener(ViewStateHandler viewStateHandler) {
        this.delegate = viewStateHandler;
    }

    @Override
    public final void onChildViewChanged(View child, boolean visible) {
        this.delegate.handleChildView(child, visible);
    }
}
