/*
 * Holds a process-wide flag that starts false and can be flipped atomically; loading the class
 * also fetches a logger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class LoggerState {
    public static final AtomicBoolean initialized;

    static {
        Logger.getLogger(LoggerState.class.getName());
        initialized = new AtomicBoolean(false);
    }
}
