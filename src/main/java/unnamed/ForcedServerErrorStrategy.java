/*
 * Implements the RevenueCat forced-server-error strategy by passing each URL and endpoint straight
 * to a helper on the interface's companion.
 */
package unnamed;

import com.revenuecat.purchases.ForceServerErrorStrategy;
import com.revenuecat.purchases.common.networking.Endpoint;

import java.net.URL;

public final class ForcedServerErrorStrategy implements ForceServerErrorStrategy {
    @Override
    public final boolean shouldForceServerError(URL url, Endpoint endpoint) {
        return ForceServerErrorStrategy.Companion.c(url, endpoint);
    }
}
