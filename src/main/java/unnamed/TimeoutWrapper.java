/*
 * Wraps another TimeoutPolicy with an overall deadline. The delegate's result stands unless its
 * delay would reach timeoutMillis, in which case Result.TIMEOUT is returned instead. A timeout of
 * 0 turns the check off.
 */
package unnamed;

public final class TimeoutWrapper implements TimeoutPolicy {
    public final TimeoutPolicy delegate;
    public final long timeoutMillis;

    public TimeoutWrapper(long timeoutMillis, TimeoutPolicy delegate) {
        ValidationHelpers.requireArgumentText(timeoutMillis >= 0, "Timeout must be non-negative.");
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final Result evaluate(CameraStartFailure attemptInfo) {
        Result evaluate = this.delegate.evaluate(attemptInfo);
        long timeout = this.timeoutMillis;
        // Example: with timeout 5000, elapsed 4000 and delay 1500, 4000 < 3500 is false, so
        // TIMEOUT is returned.
        return (timeout <= 0 || attemptInfo.elapsedMillis < timeout - evaluate.delayMillis) ? evaluate : Result.TIMEOUT;
    }
}
