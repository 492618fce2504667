/*
 * Runs tasks on workers. schedule creates a fresh worker for each task, wraps the task so that
 * finishing it disposes that worker, and returns the wrapper as the handle. now reads either wall
 * time or monotonic nanoTime, chosen once from a system property when the class loads.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    public static final boolean useNanoTime = Boolean.getBoolean("rx2.scheduler.use-nanotime");

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue());
    }

    public static long now() {
        if (!useNanoTime) {
            return System.currentTimeMillis();
        }
        // Converts nanoseconds to milliseconds. nanoTime has an arbitrary origin, so these results
        // compare only with each other, not with calendar time.
        return System.nanoTime() / 1000000;
    }

    public Disposable scheduleDirect(Runnable runnable) {
        return schedule(runnable);
    }

    public abstract Worker2 createWorker();

    public Disposable schedule(Runnable runnable) {
        Worker2 createWorker = createWorker();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, createWorker);
        createWorker.schedule(scheduledRunnable, TimeUnit.NANOSECONDS);
        return scheduledRunnable;
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable task;
        /**
         * Set only while run executes, so dispose can tell a call made from inside the task.
         */
        public Thread runner;
        public final Worker2 worker;

        public ScheduledRunnable(Runnable runnable, Worker2 parentWorker) {
            this.task = runnable;
            this.worker = parentWorker;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.runner = Thread.currentThread();
            try {
                this.task.run();
            } finally {
                // The worker is disposed even when the task throws. runner is cleared only
                // afterward, so this dispose still sees the running thread.
                dispose();
                this.runner = null;
            }
        }

        @Override // unnamed.Disposable
        public final void dispose() {
            // Disposing from the running thread shuts down an executor-backed worker instead
            if (this.runner == Thread.currentThread()) {
                Worker2 worker2 = this.worker;
                if (worker2 instanceof ScheduledExecutorWorker) {
                    ScheduledExecutorWorker scheduledExecutorWorker = (ScheduledExecutorWorker) worker2;
                    // The disposed flag turns repeat calls into no-ops, so shutdown runs at most
                    // once per worker.
                    if (!scheduledExecutorWorker.disposed) {
                        scheduledExecutorWorker.disposed = true;
                        scheduledExecutorWorker.executor.shutdown();
                        return;
                    }
                    return;
                }
            }
            this.worker.dispose();
        }
    }

    public static abstract class Worker2 implements Disposable {
        public abstract Disposable schedule(Runnable runnable, TimeUnit timeUnit);

        public void scheduleTask(PeriodicSource.Task task) {
            schedule(task, TimeUnit.NANOSECONDS);
        }
    }
}
