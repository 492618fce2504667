/*
 * Wraps updateJobStatus for the given job as a body that a coroutine scope can launch.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun CreationJobStatusManager.jobUpdateCoroutine(job: JobScheme): suspend CoroutineScope.() -> Unit = {
    updateJobStatus(job)
}
