/*
 * Implements ScopeHub by passing each call straight to one HubImpl and returning its result,
 * adding no state of its own beyond that reference. Most methods call the matching delegate
 * method. getScope, getClient, getLogger and getIsolationScope instead read delegate fields
 * directly, skipping any logic a HubImpl getter might add. Two methods depart from plain
 * forwarding: getLifecycle never touches the delegate, and getCurrentScopes replaces its argument
 * with a fixed string.
 */
package unnamed;

/**
 * Deprecated wrapper that forwards calls to the wrapped {@link HubImpl}.
 */
@Deprecated
public final class DeprecatedScopeDelegate implements ScopeHub {

  /**
   * The only state; every forwarded call goes to this object, so with a null delegate every method
   * except getLifecycle throws NullPointerException.
   */
  public final HubImpl delegate;

  public DeprecatedScopeDelegate(final HubImpl delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void addAttachment(final Entry attachment) {
    // Arguments are forwarded as is; the wrapper never checks or filters them, so the argument
    // rules are those of HubImpl.
    delegate.addAttachment(attachment);
  }

  @Override
  public final CacheContext getSession() {
    return delegate.getSession();
  }

  @Override
  public final boolean isSessionActive() {
    return delegate.isSessionActive();
  }

  @Override
  public final void close() {
    delegate.close();
  }

  @Override
  public final void setEnabled(final boolean enabled) {
    delegate.setEnabled(enabled);
  }

  @Override
  public final boolean isEnabled() {
    return delegate.isEnabled();
  }

  /*
   * Always returns the shared no-op scope instead of anything from the delegate.
   */
  @Override
  public final SentryScope getLifecycle() {
    return Charsets.NOOP_SCOPE;
  }

  @Override
  public final SentryScope getScope() {
    return delegate.scope;
  }

  @Override
  public final HubClient getClient() {
    return delegate.client;
  }

  @Override
  public final void setUser(final io.sentry.protocol.f0 user) {
    delegate.setUser(user);
  }

  @Override
  public final void setTags(final Attributes operations) {
    delegate.setTags(operations);
  }

  @Override
  public final void setContexts(final Attributes operations) {
    delegate.setContexts(operations);
  }

  @Override
  public final void addBreadcrumb(final Entry breadcrumb, final Hint hint) {
    delegate.addBreadcrumb(breadcrumb, hint);
  }

  @Override
  public final void startSession(long v) {
    delegate.startSession(v);
  }

  @Override
  public final io.sentry.logger.a getLogger() {
    return delegate.logger;
  }

  @Override
  public final io.sentry.protocol.u captureEvent(final CodecPair event, final Hint hint) {
    // Capture methods return exactly the value the delegate returns, with nothing added or
    // replaced here.
    return delegate.captureEvent(event, hint);
  }

  @Override
  public final io.sentry.transport.m getTransport() {
    return delegate.getTransport();
  }

  @Override
  public final PropagationContext startTransaction(
      final TransactionContext transactionContext, final SessionState2 customSamplingContext) {
    return delegate.startTransaction(transactionContext, customSamplingContext);
  }

  @Override
  public final io.sentry.protocol.u captureException(final Throwable throwable, final Hint hint) {
    return delegate.captureException(throwable, hint);
  }

  @Override
  public final io.sentry.protocol.u captureMessage(final MessageInfo message, final Hint hint) {
    return delegate.captureMessage(message, hint);
  }

  @Override
  public final void flush() {
    delegate.flush();
  }

  @Override
  @Deprecated
  public final ScopeHub clone() {
    // The result comes from the delegate's own clone and is not wrapped again, so the copy does
    // not go through this class.
    return delegate.clone();
  }

  @Override
  public final io.sentry.protocol.u captureTransaction(
      io.sentry.protocol.b0 transaction,
      TraceContext traceContext,
      Hint hint,
      ProfilingTraceData profilingTraceData) {
    return delegate.captureTransaction(transaction, traceContext, hint, profilingTraceData);
  }

  @Override
  public final io.sentry.protocol.u captureCron(
      String monitorSlug,
      LogLevel2 checkInStatus,
      Attributes monitorConfig) {
    return delegate.captureCron(monitorSlug, checkInStatus, monitorConfig);
  }

  @Override
  public final io.sentry.protocol.u captureCheckIn(final CheckIn checkIn, final Hint hint) {
    return delegate.captureCheckIn(checkIn, hint);
  }

  @Override
  public final HubOptions getOptions() {
    return delegate.getOptions();
  }

  @Override
  public final PropagationContext getSpan() {
    return delegate.getSpan();
  }

  @Override
  public final CacheOptions getIsolationScope() {
    return delegate.isolationScope;
  }

  @Override
  public final io.sentry.protocol.u captureReplay(final ReplayRecording replayRecording) {
    return delegate.captureReplay(replayRecording);
  }

  /*
   * The argument is ignored; the delegate always receives this method's name.
   */
  @Override
  public final CacheOptions getCurrentScopes(final String traceHeader) {
    return delegate.getCurrentScopes("getCurrentScopes");
  }

  @Override
  public final boolean bindClient(CacheOptions clientToBind) {
    // The boolean comes from the delegate; this wrapper keeps no record of which client was bound.
    return delegate.bindClient(clientToBind);
  }

  @Override
  public final void captureUserFeedback(final Throwable throwable, final Mechanism mechanism, final String comments) {
    delegate.captureUserFeedback(throwable, mechanism, comments);
  }
}
