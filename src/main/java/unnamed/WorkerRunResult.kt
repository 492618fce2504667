/*
 * Starts a ListenableWorker for a work record as a coroutine body. When the work spec requires
 * foreground and the device runs below Android 12 (API 31), it first updates the foreground state
 * on the record's executor. It then logs, starts the work and returns whatever awaitWork produces
 * for the resulting future.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class WorkerRunResult(
    private val workRecord: WorkRecord,
    private val worker: ListenableWorker,
    private val foregroundUpdater: ForegroundHandler
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {

        val context: Context = workRecord.appContext
        val workSpec: WorkSpecEntry = workRecord.workSpec
        val workDispatcher: WorkExecutors = workRecord.taskExecutors

        // On API 31 and above this step is skipped, even for work that requires foreground.
        val foregroundRequested = workSpec.requiresForeground && Build.VERSION.SDK_INT < Build.VERSION_CODES.S

        if (foregroundRequested) {
            val executor: Executor = workDispatcher.executor
            // withContext suspends until updateForeground returns, so the foreground update always
            // finishes before startWork is called.
            withContext(executor.asCoroutineDispatcher()) {
                foregroundUpdater.updateForeground(context, workSpec, worker)
            }
        }

        WorkLogger.get().debug(TAG, "Starting work for ${workRecord.workSpec.id}")

        val future = worker.startWork()
        return awaitWork(future, worker)
    }
}
