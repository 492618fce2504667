/*
 * Starts and cancels a group of view animations together, applying a shared start delay and
 * interpolator to each target's view animator. When a listener is set, one shared adapter is
 * attached to every target. The adapter passes onReset on only once per run, and passes onStart on
 * only after one report per item; it then clears its counters and marks the set not running. The
 * running flag keeps start2 and cancel from acting twice in a row.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationSet {
    public Interpolator interpolator;
    public LifecycleCallbacks listener;
    public boolean running;
    public final ArrayList<ViewAnimationTarget> items = new ArrayList<>();
    /**
     * -1 means no delay was set; any value of zero or more is applied to every target.
     */
    public long startDelay = -1;

    public final AnimationListener adapterListener = new AnimationListener() {
        public boolean started = false;
        public int finished = 0;

        @Override
        public final void onStart() {
            // This counts reports from the targets; with three items the listener fires on the
            // third report and the count returns to zero.
            int i = this.finished + 1;
            this.finished = i;
            ViewAnimationSet viewAnimationSet = ViewAnimationSet.this;
            // Notify only once every target has reported.
            if (i == viewAnimationSet.items.size()) {
                LifecycleCallbacks lifecycleCallbacks = viewAnimationSet.listener;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStart();
                }
                // Clearing both counters lets the next run count from zero and forward onReset
                // again.
                this.finished = 0;
                this.started = false;
                viewAnimationSet.running = false;
            }
        }

        @Override
        public final void onReset() {
            // Only the first report of a run is passed on.
            if (this.started) {
                return;
            }
            this.started = true;
            LifecycleCallbacks lifecycleCallbacks = ViewAnimationSet.this.listener;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.onReset();
            }
        }
    };

    public final void cancel() {
        if (!this.running) {
            return;
        }
        Iterator<ViewAnimationTarget> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        this.running = false;
    }

    public final void start2() {
        if (this.running) {
            return;
        }
        Iterator<ViewAnimationTarget> it = this.items.iterator();
        while (it.hasNext()) {
            ViewAnimationTarget next = it.next();
            long delay = this.startDelay;
            if (delay >= 0) {
                next.setStartDelay(delay);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // A target whose view reference yields null is skipped for both the interpolator
                // and the start.
                View view = (View) next.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // Without a listener the adapter is never attached, so running stays true until
            // cancel() is called.
            if (this.listener != null) {
                next.addListener(this.adapterListener);
            }
            View view2 = (View) next.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.running = true;
    }
}
