/*
 * Declares one factory method that takes Sentry Android options and a ChipsHolder and returns an
 * io.sentry.transport.f.
 */
package unnamed;

import io.sentry.android.core.SentryAndroidOptions;

public interface TransportFactory {
  io.sentry.transport.f createTransport(SentryAndroidOptions options, ChipsHolder requestDetails);
}
