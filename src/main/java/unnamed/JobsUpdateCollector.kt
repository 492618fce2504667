/*
 * Syncs CreationJobStatusManager with each emitted job list. If the set of tracked IDs changed, it
 * is replaced. activeJobs drops entries no longer listed and gains a state for each new one. Any
 * new job starts a status poll in the manager's scope.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class JobsUpdateCollector<T>(
    val manager: CreationJobStatusManager,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emission is cast to a List of FetchResult, and jobs with empty IDs are skipped in
        // every step.
        val jobsList = value as List<FetchResult>
        val currentJobIds = jobsList.mapNotNull { job ->
            job.id.takeIf { it.isNotEmpty() }
        }.toSet()

        if (currentJobIds != manager.trackedJobIds) {
            manager.trackedJobIds = currentJobIds
        }

        val jobs = manager.activeJobs

        try {
            val incomingJobIds = jobsList
                .mapNotNull { job -> job.id.takeIf { it.isNotEmpty() } }
                .toSet()

            jobs.entries.removeIf { (jobId, _) ->
                jobId !in incomingJobIds
            }

            var needsUpdate = false

            for (job in jobsList) {
                if (job.id.isEmpty()) continue

                // For example, if the incoming IDs are a and b and activeJobs holds b and c, then
                // c was removed above, a is added here, and needsUpdate becomes true.
                jobs.computeIfAbsent(job.id) {
                    needsUpdate = true
                    manager.createJobState(job)
                }
            }

            if (needsUpdate) {
                manager.scope.launch {
                    manager.pollJobStatuses()
                }
            }
        } catch (e: Exception) {
            // The failure is logged with the list size and not rethrown, so collecting goes on.
            ErrorLog.report("Error in handleJobsUpdate for ${jobsList.size} jobs")
        }
    }
}
