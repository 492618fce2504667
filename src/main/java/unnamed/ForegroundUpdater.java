/*
 * Schedules foreground updates for running work. setForeground wraps a ForegroundUpdateTask in a
 * future and queues it on the task executor's serial executor, so updates run one at a time in the
 * order submitted. The caller gets the future back at once, before the task runs.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundUpdater implements ForegroundSetter {

    static {
        Logger3.tag("WMFgUpdater");
    }
    public final ForegroundProcessor foregroundProcessor;
    public final WorkTaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    public ForegroundUpdater(
            WorkDatabase db,
            ForegroundProcessor processor,
            WorkTaskExecutor taskExecutor) {
        this.foregroundProcessor = processor;
        // The WorkSpecDao is fetched from the database once, at construction.
        this.workSpecDao = db.w();
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final ResultFutures.FutureHolder setForeground(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo) {
        SerialExecutor executor = taskExecutor.serialExecutor;
        ForegroundUpdateTask task = new ForegroundUpdateTask(this, id, foregroundInfo, context);
        executor.getClass();
        ResultFutures.Completer completer = new ResultFutures.Completer<>();
        ResultFutures.FutureHolder future = new ResultFutures.FutureHolder<>(completer);
        completer.future = future;
        // The tag starts as FutureTag.class and is replaced by the string label only after the
        // task is queued.
        completer.tag = FutureTag.class;
        try {
            // Run the task on the serial executor; cancelling the future raises the flag.
            AtomicBoolean cancelled = new AtomicBoolean(false);
            completer.addCancellationListener(new FlagDispatchRunnable(cancelled, (byte) 13), DirectExecutor.INSTANCE);
            executor.execute(new TaskDispatchRunnable(cancelled, completer, task, (byte) 9));
            completer.tag = "setForegroundAsync";
            return future;
        } catch (Exception e) {
            future.setException(e);
            return future;
        }
    }
}
