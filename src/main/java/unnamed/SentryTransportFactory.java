/*
 * Stateless singleton factory whose createTransport ignores both the options and the provider and
 * returns the same value, io.sentry.transport.i.a, on every call.
 */
package unnamed;

import io.sentry.android.core.SentryAndroidOptions;

public final class SentryTransportFactory implements TransportFactory  {

    public static final SentryTransportFactory INSTANCE = new SentryTransportFactory();

    public final io.sentry.transport.f createTransport(SentryAndroidOptions sentryOptions, ChipsHolder rateLimiterProvider) {
        return io.sentry.transport.i.a;
    }

}
