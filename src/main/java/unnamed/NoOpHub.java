/*
 * A Sentry Hub that does nothing. Every capture returns the same u.b constant and void operations
 * are empty. The scope, processor, logger and transaction getters return shared no-op singletons.
 * A single INSTANCE is exposed, and forkWithName returns it as well, so callers can hold a hub
 * without null checks while reporting is off.
 */
package unnamed;

import io.sentry.protocol.b0;
import io.sentry.protocol.f0;
import io.sentry.protocol.u;

public final class NoOpHub implements Hub {
    public static final NoOpHub INSTANCE = new NoOpHub();
    /**
     * This is the only state the hub holds; getOptions reads it through a() on every call.
     */
    public final io.sentry.util.h<ScopeOptions> stack = new io.sentry.util.h<>(new ApiCompat());

    @Override
    public final void addBreadcrumb(BreadcrumbData breadcrumb) {
    }

    @Override
    public final void addBreadcrumb(BreadcrumbData breadcrumb, Hint hint) {
    }

    @Override
    @Deprecated
    public final LegacyHub clone() {
        // The deprecated clone returns the legacy no-op hub, not this instance.
        return NoOpLegacyHub.INSTANCE;
    }

    @Override
    public final u captureCheckIn(b0 checkIn, CheckInContext checkInContext, Hint hint, CheckInExtras checkInExtras) {
        return u.b;
    }

    @Override
    public final u captureEnvelope(ViewBindings viewBindings, Hint hint) {
        return u.b;
    }

    @Override
    public final u captureEvent(EventRecord eventRecord) {
        return u.b;
    }

    @Override
    public final u captureException(Throwable th, Hint hint) {
        return u.b;
    }

    @Override
    public final u captureMessage(String str, LogLevel2 logLevel2, ResultCallback resultCallback) {
        return u.b;
    }

    @Override
    public final u captureTransaction(TransactionData transaction, Hint hint) {
        return u.b;
    }

    @Override
    public final u captureUserFeedback(FeedbackData feedback, Hint hint) {
        return u.b;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void configureScope(ResultCallback resultCallback) {
        // configureScope still runs the callback, passing the no-op scope, so the caller's code
        // executes against a scope that records nothing.
        resultCallback.onResult(NoOpScope.INSTANCE);
    }

    @Override
    public final Hub forkWithName(String str) {
        return INSTANCE;
    }

    @Override
    public final void endSession() {
    }

    @Override
    public final void flush(long j) {
    }

    @Override
    public final EventProcessor2 getEventProcessor() {
        return NoOpEventProcessor.INSTANCE;
    }

    @Override
    public final io.sentry.logger.a getLogger() {
        return io.sentry.logger.f.a;
    }

    @Override
    public final ScopeApi getScope() {
        return NoOpScope.INSTANCE;
    }

    @Override
    public final TrackQuery startTransaction(TransactionContext transactionContext, TimedSessionData timedSessionData) {
        return NoOpSpan.INSTANCE;
    }

    @Override
    public final ScopeApi getIsolationScope() {
        return NoOpScope.INSTANCE;
    }

    @Override
    public final Hub getParent() {
        // Returns null, so callers that walk up through parent hubs stop here.
        return null;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setUser(f0 f0Var) {
    }

    @Override
    public final void withScope(ResultCallback resultCallback) {
    }

    @Override
    public final ScopeOptions getOptions() {
        return this.stack.a();
    }

    @Override
    public final void reportException(Throwable th, TrackItem trackItem, String str) {
    }

    @Override
    public final io.sentry.transport.m getTransport() {
        // getTransport, getTransaction and getSpan return null rather than no-op objects, so
        // callers must check these for null.
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Reports itself as disabled, while isHealthy and isSessionActive answer true.
        return false;
    }

    @Override
    public final boolean isHealthy() {
        return true;
    }

    @Override
    public final boolean isSameHub(Hub hub) {
        // Never counts as the same hub, even when compared with itself.
        return false;
    }

    @Override
    public final boolean isSessionActive() {
        return true;
    }

    @Override
    public final TrackQuery getTransaction() {
        return null;
    }

    @Override
    public final MediaTask getSpan() {
        return null;
    }
}
