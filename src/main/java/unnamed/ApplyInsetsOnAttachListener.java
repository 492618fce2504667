/*
 * One-shot listener: on the first attach to a window it unregisters itself, then asks the view to
 * apply window insets again; detach does nothing.
 */
package unnamed;

import android.view.View;

public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View attachedView) {
        attachedView.removeOnAttachStateChangeListener(this);
        attachedView.requestApplyInsets();
    }
    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
