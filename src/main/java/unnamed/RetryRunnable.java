/*
 * Schedules the next attempt of a retried load by submitting a new AttemptRunnable to the same
 * executor. Start time, callback, state and context are carried forward unchanged; only the
 * attempt counter advances.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RetryRunnable implements Runnable {
    public final LoadTask state;
    public final Executor executor;
    public final long startTime;
    public final int attempt;
    public final Context context;
    public final FutureBridge.Completion callback;

    public RetryRunnable(int attempt, long startTime, FutureBridge.Completion callback, LoadTask state, Context context, Executor executor) {
        this.state = state;
        this.executor = executor;
        this.startTime = startTime;
        this.attempt = attempt;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each hop adds one to the counter, so a runnable holding attempt 2 queues attempt 3,
        // while startTime is not reset.
        int nextAttempt = attempt + 1;
        long startTime = this.startTime;
        FutureBridge.Completion callback = this.callback;
        LoadTask state = this.state;
        Context context = this.context;
        Executor executor = this.executor;
        // The executor both runs the new runnable and is handed to it as a field.
        executor.execute(new AttemptRunnable(nextAttempt, startTime, callback, state, context, executor));
    }
}
