package unnamed;

/**
 * The timeout never changes. Only failureKind 1 (an illegal argument) gives up; every other
 * failure asks for a retry.
 */
public final class FixedTimeoutPolicy implements Timestamp {
    public final long timeoutMillis;

    public FixedTimeoutPolicy(long j) {
        this.timeoutMillis = j;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final Timestamp.Outcome evaluate(CameraStartFailure lifecycleEvent) {
        // Every other failureKind value, such as an unavailable camera, is retried.
        return lifecycleEvent.failureKind == 1 ? Timestamp.Outcome.GIVE_UP : Timestamp.Outcome.RETRY;
    }
}
