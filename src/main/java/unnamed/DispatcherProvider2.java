package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * It's a class that provides dispatchers backed by an executor service.
 *
 * <p>It's from the {@link DispatcherProvider} interface.
 */
public final class DispatcherProvider2 implements DispatcherProvider {
    /** It's a handler that is used to run the code on the main thread. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Executor that posts its tasks to the main thread. */
    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            // The task always runs later on the main looper, even when execute is called from the
            // main thread. If the looper has quit, post returns false and the task is dropped.
            DispatcherProvider2.this.mainHandler.post(command);
        }
    };
    /** The dispatcher that wraps the given executor service. */
    public final ExecutorDispatcher dispatcher;
    /** It's a coroutine dispatcher that can be used in Kotlin coroutines. */
    public final CoroutineDispatcher scope;

    /**
     * @param dispatcher The executor service that will be used to execute the tasks.
     */
    public DispatcherProvider2(ExecutorService dispatcher) {
        // The service is wrapped once. getDispatcher and the coroutine scope share this same
        // wrapper, so both submit to the same pool.
        this.dispatcher = new ExecutorDispatcher(dispatcher);
        // Convert the dispatcher to a coroutine dispatcher.
        scope = ViewCompositionUtils.asCoroutineDispatcher(this.dispatcher);
    }

    /** @return The coroutine dispatcher. */
    @Override
    public final CoroutineDispatcher getScope() {
        return scope;
    }

    /** This method returns the dispatcher. */
    @Override
    public final ExecutorDispatcher getDispatcher() {
        return dispatcher;
    }
}
