/*
 * One-shot listener that adds a child view at index 0 of a parent when the observed view attaches
 * or detaches, then unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachRemover implements View.OnAttachStateChangeListener {
    public final ViewGroup parent;
    public final DeferredChildView child;

    public ViewAttachRemover(ViewGroup viewGroup, DeferredChildView view) {
        this.parent = viewGroup;
        this.child = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Index 0 puts the child first in the parent's child order.
        this.parent.addView(this.child, 0);
        // Removing itself means each registration acts at most once.
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching runs the same insertion as attaching.
        this.parent.addView(this.child, 0);
        view.removeOnAttachStateChangeListener(this);
    }
}
