/*
 * Answers the force-server-error question for each URL and endpoint by delegating to the strategy
 * companion's default method, returning its result unchanged.
 */
package unnamed;

import com.revenuecat.purchases.ForceServerErrorStrategy;
import com.revenuecat.purchases.common.networking.Endpoint;

import java.net.URL;

public final class ForceServerErrorDelegate implements ForceServerErrorStrategy {
    @Override
    public final boolean shouldForceServerError(URL url, Endpoint endpoint) {
        return ForceServerErrorStrategy.Companion.a(url, endpoint);
    }
}
