package unnamed

import androidx.work.Configuration
import androidx.work.impl.WorkDatabase

/**
 * Caps how many content uri trigger workers may be enqueued at once.
 */
object WorkContentUriLimitChecker {

    // Throws when the already enqueued and the requested workers with content uri
    // triggers together exceed the limit
    fun checkContentUriWorkerLimit(
            database: WorkDatabase,
            configuration: Configuration,
            continuation: WorkContinuationImpl
    ) {
        // Stack of continuations still to inspect, seeded with the requested one.
        val contentUriWorkerCount = ArrayList<WorkContinuationImpl>()
        contentUriWorkerCount.add(continuation)
        var countContentUriWorker = 0

        while (contentUriWorkerCount.isNotEmpty()) {
            val child: WorkContinuationImpl = contentUriWorkerCount.removeLast()
            val work = child.work
            // Counts only work requests whose constraints hold at least one content uri trigger.
            countContentUriWorker += work.count { it.workSpec.constraints.contentUriTriggers.isNotEmpty() }
            child.parents?.let { contentUriWorkerCount.addAll(it) }
        }

        // any requested worker has been enabled for content uri triggers
        if (countContentUriWorker != 0) {
            // The database is queried only when the request adds such workers.
            val enqueuedWorkerCount = database.workSpecDao().countContentUriWorkers()
            // The limit comes from the configuration. With a limit of 8, for example, 6 enqueued
            // plus 3 requested is 9 and throws, while 6 plus 2 is exactly 8 and passes.
            val limit = configuration.contentUriTriggerWorkersLimit
            if (enqueuedWorkerCount + countContentUriWorker > limit) {
                throw IllegalArgumentException(
                    "Too many workers with contentUriTriggers are enqueued:\n" +
                        "contentUriTrigger workers limit: $limit;\n" +
                        "already enqueued count: $enqueuedWorkerCount;\n" +
                        "current enqueue operation count: $countContentUriWorker.\n" +
                        "To address this issue you can: \n" +
                        "1. enqueue less workers or batch some of workers with " +
                        "content uri triggers together;\n" +
                        "2. increase limit via Configuration.Builder." +
                        "setContentUriTriggerWorkersLimit;\n" +
                        "Please beware that workers with content uri triggers immediately " +
                        "occupy slots in JobScheduler so no updates to content uris are missed."
                )
            }
        }
    }
}
