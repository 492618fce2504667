package unnamed

import kotlinx.coroutines.Job

/** A progress save that was started and may still be running. */
class PendingSave(private val job: Job) {

    /** Waits until the save has finished (successfully or not). */
    suspend fun save() {
        job.join()
    }
}
