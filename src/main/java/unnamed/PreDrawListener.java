/*
 * Runs an action once, just before the next draw of a view, then unregisters itself. attachTo
 * registers one listener for both pre-draw and attach-state events; the first pre-draw detaches
 * and then runs the action, while detaching the view from its window removes the listener without
 * running it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener,
        View.OnAttachStateChangeListener {
    public static PreDrawListener attachTo(View view, Runnable action) {
        if (view == null) {
            Checks.reportNull("view == null");
            return null;
        }

        PreDrawListener listener = new PreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        return listener;
    }

    public final View view;
    public final Runnable action;
    /**
     * Replaced on each attach because the view's tree observer can change when it joins a window.
     */
    public ViewTreeObserver observer;

    public PreDrawListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public void detach() {
        // A stale observer can no longer be used, so fall back to the view's current one
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        detach();
        action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        detach();
    }
}
