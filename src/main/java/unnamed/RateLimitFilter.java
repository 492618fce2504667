/*
 * Adapter that binds a RateLimiterClient and a RateLimit so the pair can serve both as a
 * one-argument function and as a predicate. Each call forwards the pair plus its argument to a
 * static helper on the client.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

public final class RateLimitFilter implements ThrowingPredicate, ThrowingFunction2 {

    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitFilter(RateLimiterClient client, RateLimit limit) {
        this.client = client;
        this.limit = limit;
    }

    @Override
    public Object apply(Object o) {
        RateLimit rateLimit = limit;
        // Input that is not a RateLimitProto.RateLimit fails this cast with ClassCastException.
        RateLimitProto.RateLimit proto = (RateLimitProto.RateLimit) o;
        return RateLimiterClient.i(client, rateLimit, proto);
    }

    @Override
    public boolean test(Object o) {
        RateLimit rateLimit = limit;
        // Input that is not a RateLimitProto.Counter fails this cast with ClassCastException.
        RateLimitProto.Counter counter = (RateLimitProto.Counter) o;
        return RateLimiterClient.d(client, rateLimit, counter);
    }
}
