package unnamed;

/**
 * The timeout never changes. Only failureKind 1 asks for a retry.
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
        // Every other failureKind value ends with DONE.
        return lifecycleEvent.failureKind == 1 ? Timestamp.Outcome.RETRY : Timestamp.Outcome.DONE;
    }
}
