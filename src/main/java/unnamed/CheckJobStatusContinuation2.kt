/*
 * After a one-second pause, drops a job's status and its app-run entry, then launches
 * removeAppRunStatus in the manager's scope only if that entry existed.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private suspend fun CreationJobStatusManager.checkCreationJobStatus(jobId: String, ) {
        delay(1000)
        removeJobStatus(jobId)
        
        // This is read before the update below removes the key, so it records whether an entry was
        // present.
        val wasViewJobCompleted = appRunStatusState.value.containsKey(jobId)
        appRunStatusState.update { currentMap -> currentMap - jobId }
        
            if (wasViewJobCompleted) {
                scope.launch {
                    removeAppRunStatus()
                }
            }
    }
