/*
 * Implements CaptureClient as a stub that discards everything handed to it. Every capture method
 * ignores its arguments and returns the same u.b value, and every void method does nothing.
 * isEnabled always reports false and getRateLimiter returns null. A single shared INSTANCE serves
 * all callers, since the object has no state.
 */
package unnamed;

import io.sentry.protocol.b0;
import io.sentry.protocol.i;
import io.sentry.protocol.u;

public final class NoOpTransport implements CaptureClient {
  public static final NoOpTransport INSTANCE = new NoOpTransport();

  @Override
  public void flush(long timeoutMillis) {}

  @Override
  public u captureEnvelope(
      final Envelope envelope, final ScopeApi scope, final Hint hint) {
    return u.b;
  }

  @Override
  public u captureTransaction(
      b0 transaction,
      TraceData traceContext,
      ScopeApi scope,
      Hint hint,
      ProfilingData profilingData) {
    return u.b;
  }

  @Override
  public u captureEvent(
      final i event,
      final Hint hint,
      final ScopeApi scopes) {
    return u.b;
  }

  @Override
  public void captureSession(final SessionData session, final ScopeApi scopes) {}

  @Override
  public u captureUserFeedback(
      final FeedbackData userFeedback,
      final ScopeApi scopes,
      final Hint hint) {
    return u.b;
  }

  @Override
  public void setEnabled(final boolean enabled) {}

  @Override
  public boolean isEnabled() {
    // Always false, even after setEnabled(true), because setEnabled stores nothing.
    return false;
  }

  @Override
  public io.sentry.transport.m getRateLimiter() {
    // Callers must handle a null rate limiter when this client is in use.
    return null;
  }

  @Override
  public void captureMetrics(
      MetricsData metricsEvent,
      Hint hint
  ) {

  }

  @Override
  public u captureProfile(
      ViewBindings profilingTraceData,
      Hint hint) {
    return u.b;
  }

  @Override
  public u captureReplay(
      ReplayData replay) {
    return u.b;
  }
}
