/*
 * A continuous profiler that does nothing, shared through INSTANCE. Each void method ignores its
 * arguments. getProfilerId always returns the constant u.b, and startProfiler always returns
 * c.UNKNOWN without starting anything.
 */
package unnamed;

public final class NoOpSentryProfiler implements ContinuousProfiler {
    public static final NoOpSentryProfiler INSTANCE = new NoOpSentryProfiler();

    @Override // unnamed.ContinuousProfiler
    public final void bindScope(TraceMode hint) {
    }

    @Override // unnamed.ContinuousProfiler
    public final io.sentry.protocol.u getProfilerId() {
        return io.sentry.protocol.u.b;
    }

    @Override // unnamed.ContinuousProfiler
    public final io.sentry.profiling.c startProfiler(io.sentry.protocol.u sentryId, hna sentryDate, hna sentryDate2) {
        return io.sentry.profiling.c.UNKNOWN;
    }

    @Override // unnamed.ContinuousProfiler
    public final void stopProfiler() {
    }

    @Override // unnamed.ContinuousProfiler
    public final void setEnabled(boolean z) {
    }

    @Override // unnamed.ContinuousProfiler
    public final void onTransactionEnd(TraceMode hint, Transaction transaction) {
    }
}
