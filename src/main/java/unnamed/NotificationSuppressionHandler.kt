package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The generation jobs the user is waiting for inside the app: a push about one of them is not shown.
 * One per app (the graph's); no built screen registers a job yet, so every push is shown.
 */
class NotificationSuppressionHandler {
    private val waitingJobs: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isUserWaitingForJob(jobId: String): Boolean = jobId in waitingJobs
}
