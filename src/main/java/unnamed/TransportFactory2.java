/*
 * A factory contract for creating a Sentry fire-and-forget sender from scopes and options. Its
 * helper treats a null or empty cache path as invalid and logs that at info level.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public interface TransportFactory2 {
    SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget create(IScopes hub, SentryOptions scopeOptions);

    static boolean isCacheDirValid(ILogger logger, String str) {
        if (str != null && !str.isEmpty()) {
            return true;
        }
        logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
        return false;
    }
}
