/*
 * A ForceServerErrorStrategy that keeps no state and hands each endpoint URL and endpoint decision
 * straight to ForceServerErrorStrategy.Companion.b.
 */
package unnamed;

import com.revenuecat.purchases.ForceServerErrorStrategy;
import com.revenuecat.purchases.common.networking.Endpoint;

import java.net.URL;

public final class DefaultForceServerErrorStrategy implements ForceServerErrorStrategy {
    @Override
    public final boolean shouldForceServerError(URL endpointUrl, Endpoint endpoint) {
        return ForceServerErrorStrategy.Companion.b(endpointUrl, endpoint);
    }
}
