/*
 * Produces growing, randomized delays: nextDelay returns the stored delay plus uniform jitter of
 * up to jitter times that delay either way, then multiplies the stored delay by multiplier, capped
 * at maxDelay. The nested factory seeds these fields with fixed starting values.
 */
package unnamed;

import java.util.Random;

public final class BackoffPolicy2 {
    public Random random;
    public long maxDelay;
    public double multiplier;
    public double jitter;
    public long currentDelay;

    public final long nextDelay() {
        long delay = this.currentDelay;
        this.currentDelay = Math.min((long) (this.multiplier * delay), this.maxDelay);
        double jitter = this.jitter;
        double max = jitter * delay;
        double min = -max;
        ValidationHelpers.requireArgumentFlag(max >= min);
        // Example: delay 1000000000 and jitter 0.2 give an offset in [-200000000, 200000000),
        // which the long cast then truncates toward zero.
        double nextDouble = (this.random.nextDouble() * (max - min)) + min;

        return delay + ((long) nextDouble);
    }

    public static final class PolicyFactory implements InstanceFactory {

        public final BackoffPolicy2 createPolicy() {
            BackoffPolicy2 policy = new BackoffPolicy2();
            policy.random = new Random();
            policy.maxDelay = 120000000000L;
            policy.multiplier = 1.6d;
            policy.jitter = 0.2d;
            policy.currentDelay = 1000000000L;
            return policy;
        }
    }
}
