/*
 * Runs a list of frame callbacks on Choreographer frames for the thread that builds the
 * FrameSource. addCallback posts the first frame only when the list goes from empty to non-empty.
 * On API 33 and above it also reads ValueAnimator's duration scale and registers a listener
 * through DurationScaleObserver. runFrame calls each non-null callback whose start time has
 * passed, and does null-slot cleanup when running is true. It posts itself again while the list is
 * non-empty, so the frame loop ends once no callbacks remain.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameScheduler {
    public static final ThreadLocal<AnimationFrameScheduler> threadInstance = new ThreadLocal<>();
    /**
     * Created on the first addCallback under API 33 and above, then reused; its listener field is
     * checked so only one listener is registered at a time.
     */
    public DurationScaleObserver durationScaleObserver;
    public final FrameSource frameSource;
    /**
     * One Runnable is reused for every post, so each frame post targets the same runFrame.
     */
    public final Runnable frameCallback = this::runFrame;
    /**
     * Kept in registration order; a slot may hold null, which runFrame skips and removes only in
     * its running cleanup pass.
     */
    public final ArrayList<FrameCallback> callbacks = new ArrayList<>();
    /**
     * Maps a callback to an uptime-millis instant; runFrame skips that callback until the instant
     * is passed, then drops the entry.
     */
    public final androidx.collection.SimpleArrayMap<FrameCallback, Long> callbackStartTimes = new androidx.collection.SimpleArrayMap<>();
    public final Guard guard = new Guard();
    public boolean running = false;
    /**
     * Last scale read from ValueAnimator in addCallback; 1 means unscaled.
     */
    public float durationScale = 1.0f;

    /**
     * runFrame passes SystemClock.uptimeMillis here, not nanoseconds, and ignores the boolean
     * result.
     */
    public interface FrameCallback {
        boolean doFrame(long frameTimeNanos);
    }

    public final class Guard {
    }

    public final class DurationScaleObserver {
        public DurationScaleListener listener;
        // The scheduler whose durationScale the listener updates.
        public final AnimationFrameScheduler outer = AnimationFrameScheduler.this;

        /**
         * Clears the field after unregistering, so the next empty-to-non-empty addCallback
         * registers a fresh listener. Returns ValueAnimator's result for the unregister call.
         */
        public final boolean unregister() {
            boolean unregistered = ValueAnimator.unregisterDurationScaleChangeListener(this.listener);
            this.listener = null;
            return unregistered;
        }
    }

    public AnimationFrameScheduler(FrameSource frameSource) {
        this.frameSource = frameSource;
    }

    private void runFrame() {
        // time is what callbacks receive. startTime, read from the same uptime clock, gates
        // delayed callbacks.
        long time = android.os.SystemClock.uptimeMillis();
        ArrayList<FrameCallback> array = this.callbacks;
        long startTime = android.os.SystemClock.uptimeMillis();
        // The size is read again on each pass, so callbacks appended during the loop still run in
        // this frame.
        for (int i = 0; i < array.size(); i++) {
            FrameCallback callback = array.get(i);
            if (callback == null) {
                continue;
            }
            Long l = this.callbackStartTimes.get(callback);
            if (l != null) {
                long delay = l;
                // Example: with a stored start of 1500 ms and startTime 1400 ms, the callback is
                // skipped. At 1501 ms the entry is removed and the callback runs. At exactly 1500
                // ms it is still skipped.
                if (delay >= startTime) {
                    continue;
                }
                this.callbackStartTimes.remove(callback);
            }
            callback.doFrame(time);
        }
        if (this.running) {
            // Walks backward so that removing an index does not shift slots that are still to be
            // checked.
            for (int index = array.size() - 1; index >= 0; --index) {
                if (array.get(index) == null) {
                    array.remove(index);
                }
            }
            // On API 33 and above, an empty list drops the duration scale listener; addCallback
            // registers it again later.
            if (array.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.durationScaleObserver.unregister();
            }
            this.running = false;
        }
        // Posting again only while callbacks remain is what stops the frame loop.
        if (array.size() > 0) {
            this.frameSource.choreographer.postFrameCallback(frameTimeNanos -> this.frameCallback.run());
        }
    }

    public final void addCallback(FrameCallback callback) {
        // A frame is posted only on the empty-to-non-empty transition. While the list is
        // non-empty, runFrame keeps posting.
        if (this.callbacks.size() == 0) {
            this.frameSource.choreographer.postFrameCallback(frameTimeNanos -> this.frameCallback.run());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.durationScale = ValueAnimator.getDurationScale();
                if (this.durationScaleObserver == null) {
                    this.durationScaleObserver = new DurationScaleObserver();
                }
                DurationScaleObserver durationScaleObserver = this.durationScaleObserver;
                if (durationScaleObserver.listener == null) {
                    DurationScaleListener listener = new DurationScaleListener(durationScaleObserver);
                    durationScaleObserver.listener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // A callback already in the list is not added again, so it appears at most once per frame.
        if (this.callbacks.contains(callback)) {
            return;
        }
        this.callbacks.add(callback);
    }

    /**
     * Captures the calling thread's Choreographer and Looper at construction, so it must be built
     * on a thread that has a Looper.
     */
    public static final class FrameSource {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Looper looper = Looper.myLooper();
    }
}
