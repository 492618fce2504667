/*
 * Implements ForceServerErrorStrategy by passing the URL and endpoint unchanged to the companion
 * helper and returning its answer.
 */
package unnamed;

import com.revenuecat.purchases.ForceServerErrorStrategy;
import com.revenuecat.purchases.common.networking.Endpoint;

import java.net.URL;

public final class ForceServerErrorImpl implements ForceServerErrorStrategy {
    @Override
    public final boolean shouldForceServerError(URL url, Endpoint endpoint) {
        return ForceServerErrorStrategy.Companion.a(url, endpoint);
    }
}
