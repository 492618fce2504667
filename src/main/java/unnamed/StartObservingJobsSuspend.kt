/*
 * Keeps a manager's in-memory job map in step with the jobs its DAO stores. Each emitted list
 * updates pendingIds, drops vanished jobs and starts processing new ones. When any job was added,
 * pending-job processing is launched in the manager's scope.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StartObservingJobsSuspend(
    private val manager: CreationJobStatusManager
) {
    suspend fun run() {
        manager.jobDao
            .observeAll()
            .asSnapshotState()
            .collect(JobsUpdateCollector(manager))
    }

    class JobsUpdateCollector(
        private val manager: CreationJobStatusManager
    ) : FlowCollector<List<SfxItem>> {

        override suspend fun emit(value: List<SfxItem>) {
            // Items with an empty jobId are ignored from here on.
            val jobs = value.filter { it.jobId.isNotEmpty() }
            val newIds = jobs.map { it.jobId }.toSet()

            if (newIds != manager.pendingIds) {
                manager.pendingIds = newIds
            }

            try {
                val observeIds = jobs.map { it.jobId }.toSet()
                // Removal runs before adding, so jobs no longer stored stop being tracked.
                manager.activeJobs.entries.removeIf { it.key !in observeIds }

                var availableCountHasChanged = false

                jobs.forEach { job ->
                    manager.activeJobs.computeIfAbsent(job.jobId) {
                        // The lambda runs only for missing keys, so the flag means at least one
                        // job was added. Example: tracked {a,b}, incoming {b,c} removes a, adds c,
                        // then launches processing.
                        availableCountHasChanged = true
                        manager
                            .processJobItemUseCase
                            .run(job)
                    }
                }

                if (availableCountHasChanged) {
                    manager.scope.launch { ProcessPendingJobs(manager).run() }
                }
            } catch (e: Exception) {
                logInfo("Error in handleJobsUpdate for ${value.size} jobs")
            }
        }
    }
}
