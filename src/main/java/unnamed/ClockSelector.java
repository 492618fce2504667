/*
 * Chooses a clock variant once, at construction, and forwards every now() call to it. It uses
 * SourceFactory(0) when flag a is false and flag b is true, and SourceFactory(1) otherwise.
 */
package unnamed;

public final class ClockSelector implements Clock {

    public final Clock clock;

    public ClockSelector() {
        boolean isAndroidPlatform = io.sentry.util.l.a;
        boolean hasDelayedDefaultClock = !isAndroidPlatform && io.sentry.util.l.b;
        this.clock = !hasDelayedDefaultClock ? new SourceFactory((byte) 1) : new SourceFactory((byte) 0);
    }

    @Override
    public final TimedItem now() {
        Clock selectedClock = this.clock;
        return selectedClock.now();
    }
}
