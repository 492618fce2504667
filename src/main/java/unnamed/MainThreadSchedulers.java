package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the scheduler that runs actions on the Android main thread.
 */
public final class MainThreadSchedulers {

    /**
     * A scheduler which executes actions on the Android main thread.
     */
    public static final HandlerScheduler MAIN_THREAD_SCHEDULER;

    static {
        // Any Throwable, including a null instance, is rethrown through ThrowableUtils.wrap, so
        // the failure surfaces while this class initializes.
        HandlerScheduler scheduler;
        try {
            scheduler = MainThreadHolder.INSTANCE;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ThrowableUtils.wrap(e);
        }
        MAIN_THREAD_SCHEDULER = scheduler;
    }

    /**
     * Builds the Handler on the main Looper the first time this holder is touched.
     */
    public static final class MainThreadHolder {
        public static final HandlerScheduler INSTANCE =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
