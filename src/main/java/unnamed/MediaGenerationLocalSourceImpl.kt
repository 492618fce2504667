package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Built by the dependency graph (case 107) from what it passes in: the jobs table's DAO. */
class MediaGenerationLocalSourceImpl(
    val generationDao: MediaGenerationDao,
) : MediaGenerationLocalSource {

    override fun observeJobs(): Flow<List<MediaGenerationJob>> =
        generationDao.observeJobs().map { jobs -> jobs.map { it.toJob() } }

    override suspend fun saveJob(job: MediaGenerationJob) {
        generationDao.insertJob(
            MediaGenerationJobEntity(job.jobId, job.timestamp, job.prompt, job.referenceUri, job.queueTimeMs, job.generationTimeMs, job.family)
        )
    }

    override suspend fun deleteJob(jobId: String) {
        generationDao.deleteJob(jobId)
    }

    private fun MediaGenerationJobEntity.toJob() =
        MediaGenerationJob(jobId, timestamp, prompt, referenceUri, queueTimeMs, generationTimeMs, family)
}
