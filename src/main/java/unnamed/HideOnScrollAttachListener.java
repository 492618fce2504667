/*
 * Unregisters a HideViewOnScrollBehavior's touch-exploration listener from the accessibility
 * manager when the view leaves the window; attaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnScrollAttachListener implements View.OnAttachStateChangeListener {
    public final HideViewOnScrollBehavior behavior;

    public HideOnScrollAttachListener(HideViewOnScrollBehavior hideViewOnScrollBehavior) {
        this.behavior = hideViewOnScrollBehavior;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        HideViewOnScrollBehavior hideViewOnScrollBehavior = this.behavior;
        TouchExplorationListener touchExplorationListener = hideViewOnScrollBehavior.c;
        // Returns early when no listener is held in c or no AccessibilityManager is held in b, so
        // a repeat detach does nothing.
        if (touchExplorationListener == null) {
            return;
        }
        AccessibilityManager accessibilityManager = hideViewOnScrollBehavior.b;
        if (accessibilityManager == null) {
            return;
        }
        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener);
        // Clearing c makes the next detach return at the first check.
        hideViewOnScrollBehavior.c = null;
    }
}
