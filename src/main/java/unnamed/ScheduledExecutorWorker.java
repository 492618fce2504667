/*
 * Runs tasks for one worker on its own single-thread scheduled pool built from the given thread
 * factory. schedule and execute both funnel into scheduleActual, which wraps the task in a
 * ScheduledRunnable, optionally registers it with a parent container and submits it. Once dispose
 * sets the volatile flag, new schedule calls return EmptyDisposable, and the pool is shut down
 * with shutdownNow.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorWorker extends Scheduler.Worker2 {
    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public ScheduledExecutorWorker(ThreadFactory factory) {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, factory);
        // Register the pool with the factory when pool tracking is enabled
        if (SchedulerPoolFactory.trackingEnabled && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor) service;
            SchedulerPoolFactory.pools.put(poolExecutor, service);
        }
        executor = service;
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        // After dispose the pool is shut down, so returning EmptyDisposable here avoids a
        // submission the executor would reject.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        return scheduleActual(run, unit, null);
    }

    @Override
    public final void execute(TaskRunner.Task task) {
        schedule(task, null);
    }

    public final ScheduledRunnable scheduleActual(final Runnable run,
                                                  TimeUnit unit, Disposable3 parent) {
        ScheduledRunnable sr = new ScheduledRunnable(run, parent);

        if (parent != null) {
            // If the parent refuses the task, it is returned unsubmitted and never runs.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        try {
            // The returned future is stored in the wrapper so that disposing the wrapper can reach
            // the running task.
            sr.setFuture(executor.submit((Callable) sr));
        } catch (RejectedExecutionException ex) {
            // On rejection the task is removed from the parent so the parent does not keep a task
            // that will never run, and the error goes to the global handler instead of being
            // thrown.
            if (parent != null) {
                parent.delete(sr);
            }
            ErrorHandler.onError(ex);
        }

        return sr;
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts running tasks and drops queued ones.
            executor.shutdownNow();
        }
    }
}
