/*
 * Declares one method that builds an io.sentry.transport.f value from Sentry Android options and a
 * TaggedPayload.
 */
package unnamed;

import io.sentry.android.core.SentryAndroidOptions;

public interface TransportFactoryProvider {

  io.sentry.transport.f createTransportFactory(SentryAndroidOptions options, TaggedPayload transportGate);
}
