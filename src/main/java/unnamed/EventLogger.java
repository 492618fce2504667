/*
 * Singleton coroutine scope that launches logging work on one shared context. That context
 * combines the IO dispatcher, an exception handler and a supervisor job.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class EventLogger implements CoroutineScope {

    public static final EventLogger INSTANCE = new EventLogger();
    public static final CoroutineContext coroutineContext;

    static {
        bo.app.u1 exceptionHandler = new bo.app.u1(CoroutineExceptionHandler.Key.instance);
        DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        // With a supervisor job, a failed launch does not cancel the other coroutines started in
        // this scope.
        coroutineContext = IoDispatcher.instance.plus(exceptionHandler).plus(Dispatchers.supervisorJob());
    }

    public static LoggingExceptionHandler logEvent(Number number, Function1 function1) {
        // Each call starts a new coroutine in this scope with the given number and function and
        // returns the launch result.
        return CoroutineBuildersKt.launch(INSTANCE, coroutineContext, null, new bo.app.t1(number, function1, null), 2);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
