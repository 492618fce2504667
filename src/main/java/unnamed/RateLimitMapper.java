/*
 * Maps stored rate-limit data, given as RateLimitProto.RateLimit, through one of two static
 * RateLimiterClient helpers chosen by variant, passing along the captured client and rate limit.
 * Variant 0 uses one helper and every other value the other; an argument of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

public final class RateLimitMapper implements ThrowingFunction {
    public final byte variant;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitMapper(RateLimiterClient rateLimiterClient, RateLimit rateLimit, byte b) {
        this.variant = b;
        this.client = rateLimiterClient;
        this.limit = rateLimit;
    }

    @Override
    public final Object apply(Object obj) {
        RateLimitProto.RateLimit storedLimits = (RateLimitProto.RateLimit) obj;
        switch (this.variant) {
            case 0:
                return RateLimiterClient.h(this.client, this.limit, storedLimits);
            default:
                return RateLimiterClient.i(this.client, this.limit, storedLimits);
        }
    }
}
