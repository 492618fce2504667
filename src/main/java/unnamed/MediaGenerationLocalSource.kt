package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The generation jobs kept on the device, as the app's jobs. A graph binding, built as
 * MediaGenerationLocalSourceImpl.
 */
interface MediaGenerationLocalSource {
    /** Every stored job, newest first, again after each change. */
    fun observeJobs(): Flow<List<MediaGenerationJob>>

    /** Stores the job; one with the same jobId is replaced. */
    suspend fun saveJob(job: MediaGenerationJob)

    suspend fun deleteJob(jobId: String)
}
