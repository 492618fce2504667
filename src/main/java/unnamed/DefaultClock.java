/*
 * Picks one of two VariantClock variants once, at construction, from two static flags, and
 * forwards every now() call to it.
 */
package unnamed;

public final class DefaultClock implements Clock {

    public final Clock delegate;

    public DefaultClock() {
        if (!io.sentry.util.l.a && io.sentry.util.l.b) {
            delegate = new VariantClock((byte) 0);
        } else {
            delegate = new VariantClock((byte) 1);
        }
    }

    @Override
    public final TimedItem now() {
        return this.delegate.now();
    }
}
