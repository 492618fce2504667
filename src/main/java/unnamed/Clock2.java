/*
 * Provides nanosecond timestamps. The default converts wall-clock milliseconds, so it advances in
 * millisecond steps and follows changes to the system clock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public interface Clock2 {

    public static final WallClock DEFAULT = new WallClock();

    final class WallClock implements Clock2 {
        @Override
        public final long nanoTime() {
            return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        }
    }

    long nanoTime();
}
