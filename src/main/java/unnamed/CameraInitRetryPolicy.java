/*
 * Camera start retry policies that keep a fixed timeout and decide, for each failure, whether to
 * retry, give up or finish. The outer class hands the timeout and each decision to a
 * TimeoutWrapper around a FixedTimeoutPolicy with the same millisecond value. The nested class
 * adds camera-id-list handling on top of the outer class. atTimeMillis changes nothing in place:
 * it returns a new policy of the same class for the new timeout.
 */
package unnamed;

import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;

public final class CameraInitRetryPolicy implements TimeAdjustable {
    public final TimeoutWrapper delegate;

    public CameraInitRetryPolicy(long j) {
        // The same j goes to the wrapper and to the inner fixed policy, so the reported timeout
        // and the wrapped policy agree.
        this.delegate = new TimeoutWrapper(j, new FixedTimeoutPolicy(j));
    }

    @Override
    public final long getTimeoutMillis() {
        return this.delegate.timeoutMs;
    }

    @Override
    public final Timestamp.Outcome evaluate(CameraStartFailure lifecycleEvent) {
        return this.delegate.evaluate(lifecycleEvent);
    }

    @Override
    public final Timestamp atTimeMillis(long j) {
        return new CameraInitRetryPolicy(j);
    }

    public static final class CameraIdRetryPolicy implements TimeAdjustable {
        public final CameraInitRetryPolicy delegate;

        public CameraIdRetryPolicy(long j) {
            this.delegate = new CameraInitRetryPolicy(j);
        }

        @Override
        public final long getTimeoutMillis() {
            // Reads through two delegates down to the TimeoutWrapper, so it matches the outer
            // policy's getTimeoutMillis.
            return this.delegate.delegate.timeoutMs;
        }

        @Override
        public final Timestamp.Outcome evaluate(CameraStartFailure lifecycleEvent) {
            // Once the delegate reports finished (no retries left), the error is checked. A
            // camera-id-list error logs a message, then finishes as done when a() is above zero.
            // Every other finished case gives up; while the delegate is unfinished it retries.
            if (this.delegate.delegate.evaluate(lifecycleEvent).finished) {
                Throwable error = lifecycleEvent.error;
                if (error instanceof CameraValidator$CameraIdListIncorrectException) {
                    AppLogger.error("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                    if (((CameraValidator$CameraIdListIncorrectException) error).a() > 0) {
                        return Timestamp.Outcome.DONE;
                    }
                }
                return Timestamp.Outcome.GIVE_UP;
            }
            return Timestamp.Outcome.RETRY;
        }

        @Override
        public final Timestamp atTimeMillis(long j) {
            return new CameraIdRetryPolicy(j);
        }
    }
}
