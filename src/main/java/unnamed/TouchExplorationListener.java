/*
 * Reacts to accessibility touch exploration changes by calling the HideViewOnScrollBehavior's x()
 * on the stored view.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public TouchExplorationListener(HideViewOnScrollBehavior hideViewOnScrollBehavior, View view) {
        this.behavior = hideViewOnScrollBehavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        HideViewOnScrollBehavior hideViewOnScrollBehavior = this.behavior;
        // Only a switch to enabled can trigger the call, and only while the behavior's d flag is
        // true and its k field equals 1; turning exploration off does nothing.
        if (hideViewOnScrollBehavior.d && enabled && hideViewOnScrollBehavior.k == 1) {
            hideViewOnScrollBehavior.x(this.view);
        }
    }
}
